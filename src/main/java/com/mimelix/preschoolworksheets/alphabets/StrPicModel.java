package com.mimelix.preschoolworksheets.alphabets;

/**
 * A (name, picture) entry; the jigsaw screens declare a list of it and use no member.
 */
public class StrPicModel {
}
