// Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no public registry serves: only the
// members the app calls.
package io.didomi.sdk.events;

public class NoticeClickDisagreeEvent {}
