package com.mimelix.preschoolworksheets.alphabets.ads;

import java.util.ArrayList;

/** What MoreAppsNew reports while it fetches a catalogue and its banners. */
public interface OnItemDownloadListenerNew {
    void onDownload(AdItem item);

    void onCompleteDownloadPass(ArrayList<AdItem> mDownloadList);

    void onCompleteCheck(boolean isCompleteDownload);

    void alreadyFetch(boolean isFetched, boolean isGrownUps);
}
