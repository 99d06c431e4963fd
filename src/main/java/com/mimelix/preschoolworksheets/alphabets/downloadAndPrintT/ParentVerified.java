package com.mimelix.preschoolworksheets.alphabets.downloadAndPrintT;

/** Told whether the grown-up passed ParentVerifyDialog's question. */
public interface ParentVerified {
    void setParentVerified(boolean verified);
}
