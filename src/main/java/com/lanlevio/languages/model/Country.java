package com.lanlevio.languages.model;

/**
 * One speech locale of the language list: its flag emoji, display names and "language-COUNTRY" tag.
 */
public class Country {
    public String flag;
    public String countryName;
    public String languageName;
    public String locale;

    /**
     * The locale is a tag such as "en-US", used as the recognizer's language.
     */
    public Country(String flag, String countryName, String languageName, String locale) {
        this.flag = flag;
        this.countryName = countryName;
        this.languageName = languageName;
        this.locale = locale;
    }
}
