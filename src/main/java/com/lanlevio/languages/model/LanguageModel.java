/*
 * Holds one language entry (codes, flag, display name, list position, selection flag and an
 * optional Locale) and lets Android pass it between components as a Parcelable. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them, so the two must
 * change together. The Locale exists only after buildLocale is called with both codes set, or
 * after it arrives through a parcel.
 */
package com.lanlevio.languages.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class LanguageModel implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an array of null slots.
     */
    public static final Creator<LanguageModel> CREATOR = new Creator<LanguageModel>() {
        public LanguageModel createFromParcel(Parcel parcel) {
            return new LanguageModel(parcel);
        }

        public LanguageModel[] newArray(int size) {
            return new LanguageModel[size];
        }
    };
    private String countryCode;
    private String flag;
    private String languageCode;
    private String languageName;
    private Locale locale;
    private int position;
    private boolean selected = false;

    public LanguageModel() {
    }

    public LanguageModel(int position, String languageCode, String countryCode, String flag, String languageName, boolean selected) {
        this.position = position;
        this.languageCode = languageCode;
        this.countryCode = countryCode;
        this.flag = flag;
        this.languageName = languageName;
        this.selected = selected;
    }

    /**
     * Reads the position, then the four strings, then the Locale, matching the order in
     * writeToParcel. The selected flag is not in the parcel, so a rebuilt copy always comes back
     * unselected.
     */
    private LanguageModel(Parcel parcel) {
        this.selected = false;
        this.position = parcel.readInt();
        this.languageCode = parcel.readString();
        this.countryCode = parcel.readString();
        this.flag = parcel.readString();
        this.languageName = parcel.readString();
        this.locale = (Locale) parcel.readSerializable();
    }

    public String getFlag() {
        return this.flag;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    /**
     * Call this after languageCode and countryCode are set; for example, "en" and "US" give the
     * Locale en_US. The Locale constructor throws a NullPointerException if either code is still
     * null.
     */
    public void buildLocale() {
        this.locale = new Locale(this.languageCode, this.countryCode);
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int describeContents() {
        return 0;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLanguageName(String text) {
        this.languageName = text;
    }

    public void setLanguageCode(String text) {
        this.languageCode = text;
    }

    /**
     * The write order must match the Parcel constructor. The locale goes last as a Serializable
     * and stays null unless buildLocale has run.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.position);
        parcel.writeString(this.languageCode);
        parcel.writeString(this.countryCode);
        parcel.writeString(this.flag);
        parcel.writeString(this.languageName);
        parcel.writeSerializable(this.locale);
    }
}
