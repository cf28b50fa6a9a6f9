package com.renvolia.framework.widgets

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import app.resources3.WidgetManager
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.widget.WidgetActionReceiver
import com.renvolia.templateapp.R

/**
 * The 4x2 player widget: the station's name, play and stop buttons sent to [WidgetActionReceiver], and a tap on the
 * body that opens the app. A widget updated before the app is initialised starts it; the update that
 * [WidgetManager] forces once it is initialised runs the action tapped meanwhile.
 */
class PlayerWidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == WidgetManager.ACTION_FORCED_UPDATE) {
            intent.getIntArrayExtra(WidgetManager.WIDGET_IDS_KEY)?.let {
                onUpdate(context, AppWidgetManager.getInstance(context), it)
            }
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        if (WidgetManager.isAppInitialised()) {
            WidgetActionReceiver.handlePendingPlaybackAction()
        } else {
            WidgetManager.startService()
            WidgetManager.getAppStateMonitor()?.initialiseApp()
        }
        val views = RemoteViews(context.packageName, R.layout.player_widget_4_2)
        views.setTextViewText(R.id.widget_station_name, Player.lastKnownService?.title)
        views.setOnClickPendingIntent(R.id.widget_play, playbackAction(context, "PLAY"))
        views.setOnClickPendingIntent(R.id.widget_stop, playbackAction(context, "STOP"))
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            views.setOnClickPendingIntent(R.id.widget_body, PendingIntent.getActivity(context, 0, it, FLAG_IMMUTABLE))
        }
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }

    private fun playbackAction(context: Context, action: String): PendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        Intent(context, WidgetActionReceiver::class.java).setAction(WidgetActionReceiver::class.java.name + ".action." + action),
        FLAG_IMMUTABLE
    )
}
