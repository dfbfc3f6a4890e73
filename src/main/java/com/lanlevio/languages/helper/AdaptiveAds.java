package com.lanlevio.languages.helper;

/**
 * Declares an empty public class in the helper package, with no members.
 */
public class AdaptiveAds {
}
