/*
 * Keeps push-notification topic subscriptions in sync with Firebase Messaging. A private
 * SharedPreferences file maps each topic id to a boolean. Subscribe and unsubscribe calls write
 * that flag only after Firebase reports success. `init` must run first; before that, reads give
 * false and writes are dropped. `initTopics` builds observable topics from the startup area and
 * feeds, and toggling one of them drives a network call that is rolled back on failure. A global
 * push switch postpones subscriptions while off and replays the saved ones when turned back on.
 * The object also holds one pending notification payload, parsed from a Bundle, a WorkManager Data
 * or a string map.
 */
package com.renvolia.templateapp.model.notification

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.edit
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.work.Data
import app.logging3.d
import app.logging3.e
import app.logging3.i
import app.resources4.AppManager
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.service.TAFirebaseMessagingService

object NotificationRepo {

    /**
     * Payload keys shared by the three `toPendingNotificationData` extensions, so a Bundle, a Data
     * and a map are read the same way.
     */
    const val KEY_FEATURE_TYPE = "type"
    const val KEY_FEED_URL = "feedUrl"
    const val KEY_ARTICLE_ID = "itemId"
    const val KEY_URL = "url"
    const val KEY_NOTIFICATION_TITLE = "title"
    const val KEY_NOTIFICATION_BODY = "body"

    /**
     * Only these two type values produce pending data; any other value, or a missing type, yields
     * null.
     */
    const val FEATURE_TYPE_RSS = "rss"
    const val FEATURE_TYPE_WEB = "web"

    /**
     * App-settings key under which the category topics are stored as JSON, used to detect when the
     * feed topic list changes between runs.
     */
    const val NOTIFICATION_TOPICS = "notificationTopics"

    /**
     * Links a topic's `enabledObservable` to Firebase: each change starts a subscribe or
     * unsubscribe with save=true, and a failed call flips the value back.
     */
    class TopicEnabledCallback(
            notification: NotificationTopic
    ): Observable.OnPropertyChangedCallback() {

        /**
         * Nullable so `cleanUp` can drop the reference; after that, `onPropertyChanged` does
         * nothing.
         */
        private var topic: NotificationTopic? = notification

        /**
         * Detach before discarding a topic, so that later value changes no longer reach Firebase.
         */
        fun cleanUp() {
            topic?.enabledObservable?.removeOnPropertyChangedCallback(this)
            topic = null
        }

        /**
         * A null observable value is not `== true`, so it is treated as disabled and leads to an
         * unsubscribe.
         */
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            topic?.run {
                if (this.enabledObservable.get() == true) {
                    subscribeToTopic(topicId, true, SubscribeRevertCallback(this, this@TopicEnabledCallback))
                } else {
                    unsubscribeFromTopic(topicId, true, UnsubscribeRevertCallback(this, this@TopicEnabledCallback))
                }
            }
        }

        private class SubscribeRevertCallback(
                val topic: NotificationTopic,
                val callback: TopicEnabledCallback
        ): CompletionCallback {
            /**
             * Acts only on failure. On success the flag was already saved by `onSubscribeResult`,
             * which runs before this callback.
             */
            override fun onComplete(success: Boolean) {
                if (!success) {
                    // We couldn't perform the subscription operation, so revert the UI;
                    // removing the callback so we don't attempt another network op!
                    topic.enabledObservable.removeOnPropertyChangedCallback(callback)
                    topic.enabledObservable.set(false)
                    topic.enabledObservable.addOnPropertyChangedCallback(callback)
                }
            }
        }

        private class UnsubscribeRevertCallback(
                val topic: NotificationTopic,
                val callback: TopicEnabledCallback
        ): CompletionCallback {
            /**
             * Mirror of the subscribe revert. On failure the UI returns to enabled, and the saved
             * flag stays true because `onUnsubscribeResult` saves nothing when the task fails.
             */
            override fun onComplete(success: Boolean) {
                if (!success) {
                    // We couldn't perform the unsubscription operation, so revert the UI;
                    // removing the callback so we don't attempt another network op!
                    topic.enabledObservable.removeOnPropertyChangedCallback(callback)
                    topic.enabledObservable.set(true)
                    topic.enabledObservable.addOnPropertyChangedCallback(callback)
                }
            }
        }
    }

    /**
     * Receives the task's `isSuccessful`. When push is disabled, `subscribeToTopic` reports true
     * without any network call.
     */
    interface CompletionCallback {
        fun onComplete(success: Boolean)
    }

    /**
     * `equals` and `hashCode` use only `topicId` and `name`, so the enabled state is ignored. As a
     * result, `initTopics` does not treat a toggled topic as a change in the category list.
     */
    data class NotificationTopic(
            var topicId: String,
            var name: String?,
            val enabled: Boolean
    ) {
        /**
         * Set once from `enabled` in init; after that, this observable is the live value and
         * `enabled` is left unchanged.
         */
        var enabledObservable = ObservableField<Boolean>()

        init {
            enabledObservable.set(enabled)
        }

        override fun equals(other: Any?): Boolean {
            if (other is NotificationTopic && topicId == other.topicId && name == other.name) {
                return true
            }
            return false
        }

        override fun hashCode(): Int {
            var result = topicId.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * One boolean per topic id, true meaning the user wants that subscription. While null,
     * `isSubscribedToTopic` returns false and saves are skipped.
     */
    var notificationTopicSettings: SharedPreferences? = null
    private var appSettings: SharedPreferences? = null

    /**
     * Holds a single payload; setting a new one replaces the old one.
     */
    var pendingData: PendingNotificationData? = null
        private set
    /**
     * `notificationTopics` holds the area's main topic plus every feed topic, while
     * `notificationCategoryTopics` holds only the feed topics.
     */
    var notificationTopics: ArrayList<NotificationTopic> = arrayListOf()
    var notificationCategoryTopics: ArrayList<NotificationTopic> = arrayListOf()

    /**
     * The package name plus "_android", so package a.b gives "a.b_android". If AppManager or its
     * context is null, the result is "null_android".
     */
    val mainAppNotificationTopic: String
        get() = "${AppManager.getInstance()?.context?.packageName}_android"

    /**
     * On each init where the messaging service resolves and push is on, the main app topic is
     * subscribed with save=true. That records it alongside the other topics, so the global switch
     * unsubscribes and restores it too.
     */
    fun init(context: Context, appSettings: SharedPreferences) {
        notificationTopicSettings = context.getSharedPreferences("notification_settings", Context.MODE_PRIVATE)
        this.appSettings = appSettings

        if (hasPushNotifications() && arePushNotificationsEnabled()) {
            subscribeToTopic(mainAppNotificationTopic, true)
        }
    }

    /**
     * Rebuilds both lists from scratch. Each topic starts from its saved subscription flag and
     * gets its own `TopicEnabledCallback`.
     */
    fun initTopics(currentArea: Startup.Area?, features: List<Startup.Station.Feature>) {

        notificationTopics = arrayListOf()

        // An empty or missing area topic id means no main topic entry is added.
        val mainTopic = currentArea?.firebaseTopicId?.takeIf { it.isNotEmpty() }
        if (mainTopic != null){
            val mainAppTopic = NotificationTopic(mainTopic, currentArea?.name, isSubscribedToTopic(mainTopic))
            mainAppTopic.enabledObservable.addOnPropertyChangedCallback(TopicEnabledCallback(mainAppTopic))
            notificationTopics.add(mainAppTopic)
        }

        notificationCategoryTopics = arrayListOf()

        // Feeds come back in feature order; `collectFeedsWithTopics` does no sorting.
        val sortedFeedsWithTopics = collectFeedsWithTopics(features)
        sortedFeedsWithTopics.forEach {
            val topic = it.firebaseTopicId?.takeIf { it.isNotEmpty() }
            if (topic != null) {
                val notification = NotificationTopic(topic, it.title, isSubscribedToTopic(topic))
                notification.enabledObservable.addOnPropertyChangedCallback(TopicEnabledCallback(notification))
                notificationTopics.add(notification)
                notificationCategoryTopics.add(notification)
            }
        }

        // Missing JSON makes Gson return null, so `oldSortedTopicList` is null and never equals
        // the new list, even an empty one. On a first run the list is therefore always stored and
        // the shown-screen flag reset.
        val json = appSettings?.getString(NOTIFICATION_TOPICS, null)
        val type = object : TypeToken<List<NotificationTopic>>() {}.type
        val oldTopicList = Gson().fromJson<List<NotificationTopic>>(json, type)
        val oldSortedTopicList = oldTopicList?.sortedWith(TopicIdComparator())

        // Both lists are sorted by `topicId` before comparison, so only a change in ids or names
        // counts. For example, stored [b, a] and new [a, b] compare equal.
        val newSortedTopicList = notificationCategoryTopics.sortedWith(CategoryTopicComparator())

        // If the category list has changed, store it again.
        if (oldSortedTopicList != newSortedTopicList) {
            // If the category list has changed reset the topics screen display status so that it can be viewed again.
            resetHaveShownCategorySettingScreen()
            // The unsorted list is saved, which is harmless because it is sorted again when read.
            val updatedTopicList = Gson().toJson(notificationCategoryTopics)
            appSettings?.edit {
                putString(NOTIFICATION_TOPICS, updatedTopicList)
            }
        }
    }

    /**
     * Clears every saved subscription flag without unsubscribing anything in Firebase.
     */
    fun clearNotificationSettings() {
        notificationTopicSettings?.edit {
            clear()
        }
    }

    /**
     * The callback receives either the token or the task's exception, with the other argument
     * null.
     */
    fun getFirebaseMessagingToken(callback: (String?, Exception?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            onFcmTokenResult(callback, it)
        }
    }

    /**
     * True only when the package manager resolves at least one service for
     * `TAFirebaseMessagingService`. Returns false when the context or package manager is missing.
     */
    fun hasPushNotifications(): Boolean  =
        AppManager.getInstance()?.context?.let {
            val serviceIntent = Intent(it, TAFirebaseMessagingService::class.java)

            it.packageManager?.queryIntentServices(
                    serviceIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
            ).let {
                if (it.isNullOrEmpty()) {
                    false
                } else {
                    true
                }
            }
        }?: false

    /**
     * Defaults to true when never written, but gives false while `appSettings` has not been
     * supplied by `init`.
     */
    fun arePushNotificationsEnabled(): Boolean =
            appSettings?.getBoolean("push_notifications_enabled", true) ?: false

    /**
     * Requires both the remote config flag and the screen not yet shown. Because `initTopics`
     * resets the shown flag when the category list changes, the screen can appear again.
     */
    fun shouldShowCategoriesPageAtStartup(): Boolean =
        TemplateAppCore.getPushNotificationConfig()?.displayPushTopicsScreen == true && !haveShownTopicsScreen()

    fun haveShownTopicsScreen(): Boolean =
            appSettings?.getBoolean("have_shown_topic_screen", false) ?: false

    fun setHaveShownCategorySettingScreen() {
        appSettings?.edit {
            putBoolean("have_shown_topic_screen", true)
        }
    }

    fun resetHaveShownCategorySettingScreen() {
        appSettings?.edit {
            putBoolean("have_shown_topic_screen", false)
        }
    }

    /**
     * The new value is written before replaying the topics, because `subscribeToTopic` checks this
     * flag and would otherwise postpone again. Disabling unsubscribes with save=false, which keeps
     * the saved flags so re-enabling can restore them.
     */
    fun setPushNotificationsEnabled(enabled: Boolean) {
        val isCurrentlyEnabled = arePushNotificationsEnabled()
        // If we're setting enabled and we're already enabled then return.
        if (isCurrentlyEnabled && enabled) return
        // If we're setting disabled and we're already disabled then return.
        if (!isCurrentlyEnabled && !enabled) return

        appSettings?.edit {
            putBoolean("push_notifications_enabled", enabled)
        }

        if (!enabled) {
            unsubscribeFromAllTopics()
        } else {
            restoreNotificationSubscriptions()
        }
    }

    fun isSubscribedToTopic(topic: String): Boolean =
            notificationTopicSettings?.getBoolean(topic, false) ?: false

    /**
     * While push is off, no network call is made: the choice is saved when requested and the
     * callback reports success, so `restoreNotificationSubscriptions` can replay it later. The try
     * only catches synchronous exceptions; in that case the callback is never invoked. Task
     * failures arrive in `onSubscribeResult` instead.
     */
    fun subscribeToTopic(topic: String, save: Boolean, callback: CompletionCallback? = null) {
        try {
            i("Attempting to subscribe to $topic...")
            if (arePushNotificationsEnabled()) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnCompleteListener {
                        onSubscribeResult(topic, save, callback, it)
                    }
            } else {
                d("Push notifications are disabled, firebase subscription to $topic postponed until re-enabled")
                if (save) saveSubscriptionState(topic, true)
                callback?.onComplete(true)
            }
        } catch (exception: Exception) {
            e(exception, "There was a problem subscribing to $topic")
        }
    }

    /**
     * Unlike subscribe, this calls Firebase regardless of the push switch.
     */
    fun unsubscribeFromTopic(topic: String, save: Boolean, callback: CompletionCallback? = null) {
        try {
            i("Attempting to unsubscribe from $topic...")
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener {
                    onUnsubscribeResult(topic, save, callback, it)
                }
        } catch (exception: Exception) {
            e(exception, "There was a problem unsubscribing from $topic")
        }
    }

    /**
     * Walks every key in the topic preferences and unsubscribes those saved as true. It uses
     * save=false so the flags remain for a later restore.
     */
    fun unsubscribeFromAllTopics() {
        d("unsubscribeFromAllTopics")
        notificationTopicSettings?.all?.entries?.let {
            if (it.isNotEmpty()) {
                it.iterator().forEach { entry ->
                    entry.key?.let { topic ->
                        if (notificationTopicSettings?.getBoolean(topic, false) == true) {
                            unsubscribeFromTopic(topic, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirror of `unsubscribeFromAllTopics`, using save=false because the flags are already true.
     */
    fun restoreNotificationSubscriptions() {
        d("restoreNotificationSubscriptions")
        notificationTopicSettings?.all?.entries?.let {
            if (it.isNotEmpty()) {
                it.iterator().forEach { entry ->
                    entry.key?.let { topic ->
                        if (notificationTopicSettings?.getBoolean(topic, false) == true) {
                            subscribeToTopic(topic, false)
                        }
                    }
                }
            }
        }
    }

    fun clearDown() {
        pendingData = null
    }

    fun setPendingNotificationData(pendingNotificationData: PendingNotificationData) {
        pendingData = pendingNotificationData
    }

    /**
     * `PendingNotificationData` does not override `equals`, so this clears the stored payload only
     * when the same instance is passed.
     */
    fun consumePendingNotificationData(pendingNotificationData: PendingNotificationData) {
        if (pendingNotificationData == pendingData) pendingData = null
    }

    /**
     * Skips features without feeds and feeds whose topic id is null or empty. No deduplication is
     * done, so a feed listed twice yields two topics.
     */
    private fun collectFeedsWithTopics(features: List<Startup.Station.Feature>): MutableList<Startup.Station.Feed> {
        val feedList = mutableListOf<Startup.Station.Feed>()

        features.forEach {
            val feeds = it.feeds
            if (!feeds.isNullOrEmpty()) {
                feeds.forEach{ feed ->
                    if (!feed.firebaseTopicId.isNullOrEmpty()) {
                        feedList.add(feed)
                    }
                }
            }
        }
        return feedList
    }

    /**
     * On failure the callback gets null plus the exception, and the method returns before reading
     * `result`.
     */
    private fun onFcmTokenResult(callback: (String?, Exception?) -> Unit, task: Task<String>) {
        if (!task.isSuccessful) {
            e("Fetching FCM registration token failed")
            callback(null, task.exception)
            return
        }

        // Get new FCM registration token
        val token = task.result
        d("FCM Token : $token")
        callback(token, null)
    }

    /**
     * The flag is saved only on success with save=true, and the save happens before the callback
     * runs. On failure nothing is written and the callback receives false.
     */
    private fun onSubscribeResult(topic: String, save: Boolean,
                                  callback: CompletionCallback?,
                                  task: Task<Void>) {
        var msg = "Successfully subscribed to $topic"

        if (!task.isSuccessful) {
            msg = "Failed to subscribe to $topic"
        } else if (save) {
            saveSubscriptionState(topic, true)
        }

        callback?.onComplete(task.isSuccessful)

        i(msg)
    }

    private fun onUnsubscribeResult(topic: String, save: Boolean,
                                    callback: CompletionCallback?,
                                    task: Task<Void>) {
        var msg = "Successfully unsubscribed from $topic"

        if (!task.isSuccessful) {
            msg = "Failed to unsubscribe from $topic"
        } else if (save) {
            saveSubscriptionState(topic, false)
        }

        callback?.onComplete(task.isSuccessful)
        d(msg)
    }

    /**
     * Uses the KTX `edit` block with its default of applying asynchronously.
     */
    private fun saveSubscriptionState(topic: String, subscribed: Boolean) {
        notificationTopicSettings?.edit {
            putBoolean(topic, subscribed)
        }
    }

    /**
     * For example, type "rss" with feedUrl "u" and itemId "7" gives url "u" and articleId "7".
     * Type "web" reads only the url key and leaves articleId null.
     */
    fun Bundle.toPendingNotificationData(): PendingNotificationData? {
        val type = getString(KEY_FEATURE_TYPE)

        when (type) {
            FEATURE_TYPE_RSS -> {
                return PendingNotificationData(
                        type,
                        getString(KEY_FEED_URL),
                        getString(KEY_ARTICLE_ID)
                )
            }
            FEATURE_TYPE_WEB -> {
                return PendingNotificationData(
                        type,
                        getString(KEY_URL),
                        null
                )
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Same mapping as the Bundle version, read from WorkManager Data.
     */
    fun Data.toPendingNotificationData(): PendingNotificationData? {
        val type = getString(KEY_FEATURE_TYPE)

        when (type) {
            FEATURE_TYPE_RSS -> {
                return PendingNotificationData(
                        type,
                        getString(KEY_FEED_URL),
                        getString(KEY_ARTICLE_ID)
                )
            }
            FEATURE_TYPE_WEB -> {
                return PendingNotificationData(
                        type,
                        getString(KEY_URL),
                        null
                )
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Same mapping again, read from a plain string map.
     */
    fun HashMap<String, String>.toPendingNotificationData(): PendingNotificationData? {
        val type = get(KEY_FEATURE_TYPE)

        when (type) {
            FEATURE_TYPE_RSS -> {
                return PendingNotificationData(
                        type,
                        get(KEY_FEED_URL),
                        get(KEY_ARTICLE_ID)
                )
            }
            FEATURE_TYPE_WEB -> {
                return PendingNotificationData(
                        type,
                        get(KEY_URL),
                        null
                )
            }
            else -> {
                return null
            }
        }
    }

    /**
     * For RSS payloads, builds a synthetic feed and a native-view RSS feature that share one id,
     * so the notification target can be opened like a configured feature.
     */
    class PendingNotificationData(
            var type: String,
            var url: String?,
            var articleId: String?
    ) {
        /**
         * The braces are literal: url "u" and articleId "7" give "{u}-{7}", and a null part
         * appears as "null".
         */
        val id = "{${url}}-{${articleId}}"
        var rssNotificationFeed: Startup.Station.Feed? = null
        var rssNotificationFeature: Startup.Station.Feature? = null

        init {
            if (type == FEATURE_TYPE_RSS) {
                rssNotificationFeed = Startup.Station.Feed().also {
                    it.id = id
                }

                rssNotificationFeature = Startup.Station.Feature().also {
                    it.id = id
                    it.type = Startup.FeatureType.RSS
                    it.useNativeView = true

                    // The feed is attached only when the new Feature's `feeds` list is non-null.
                    rssNotificationFeed?.let { feed ->
                        it.feeds?.add(feed)
                    }
                }
            }
        }
    }

    /**
     * Orders by `topicId` only, exactly like `CategoryTopicComparator`, so the stored and current
     * lists are sorted the same way before comparison.
     */
    class TopicIdComparator: Comparator<NotificationTopic> {
        override fun compare(first: NotificationTopic, second: NotificationTopic): Int =
                compareValues(first.topicId, second.topicId)
    }

    class CategoryTopicComparator: Comparator<NotificationTopic> {
        override fun compare(first: NotificationTopic, second: NotificationTopic): Int =
                compareValues(first.topicId, second.topicId)
    }
}
