package com.mimelix.preschoolworksheets.alphabets.MatchObjects;

/**
 * Results of AlphabetLineDrawView: a right pair, a wrong pair, and after every judged line
 * whether all pairs are matched.
 */
public interface OnMatchedListener {
    void onCorrect();

    void onWrong();

    void onMatched(boolean isMatched);
}
