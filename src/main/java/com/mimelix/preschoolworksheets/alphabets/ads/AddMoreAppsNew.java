package com.mimelix.preschoolworksheets.alphabets.ads;

/** The more-apps screen's holder of added apps (the catalogue itself comes from MoreAppsNew). */
public class AddMoreAppsNew {
}
