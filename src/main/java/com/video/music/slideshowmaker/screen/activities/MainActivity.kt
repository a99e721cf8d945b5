/*
 * Runs the home screen. onCreate starts ad setup, shows a shimmer placeholder while a native ad
 * loads for users who are not pro, wires the buttons and creates an empty video list. onResume,
 * which the lifecycle runs after onCreate, rescans the app's folder on external storage and either
 * shows an empty view or passes the folder's entries to the adapter created in onCreate.
 * onBackPressed reads stored preference flags to choose between leaving normally, showing the exit
 * dialog, or doing nothing on alternate presses.
 */
package com.video.music.slideshowmaker.screen.activities

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.funtion.UtilsApp
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.video.slideshowmaker.R
import ads.InterstitialManager
import ads.NativeAdListener
import ads.ShimmerAdListener
import app.adapter.VideoListAdapter
import app.screens.AdDialogClickListener
import app.screens.CrashLogger
import app.screens.DialogDismissListener
import app.screens.PermissionActivity
import app.screens.PermissionClickListener
import app.screens.RateClickListener
import app.screens.SettingsClickListener
import prefs.DateFormats
import prefs.Prefs
import setup.AdsInitializer
import java.io.File
import java.util.ArrayList

class MainActivity : PermissionActivity() {

    @JvmField
    var lastBackPressTime = 0L
    lateinit var recycleView: RecyclerView
    lateinit var adapter: VideoListAdapter

    override fun onBackPressed() {
        val preferences = Prefs.preferences
        // Seeds "other_redirect" as false when the key is missing, so the read just below always
        // finds a stored value.
        if (preferences == null || !preferences.contains("other_redirect")) {
            val editor: SharedPreferences.Editor = Prefs.preferences.edit()
            editor.putBoolean("other_redirect", false)
            editor.commit()
        }
        if (Prefs.preferences.getBoolean("other_redirect", false)) {
            val packagePreferences = Prefs.preferences
            if (packagePreferences == null || !packagePreferences.contains("other_package")) {
                // Stores an explicit null for "other_package" when absent, so a first run without
                // a configured package reads null.
                val editor: SharedPreferences.Editor = Prefs.preferences.edit()
                editor.putString("other_package", null)
                editor.commit()
            }

            val otherPackage = Prefs.preferences.getString("other_package", null)
            // getPackageInfo succeeds only when a package with that name is installed;
            // NameNotFoundException maps to false.
            val otherAppInstalled = try {
                packageManager.getPackageInfo(otherPackage!!, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

            if (!otherAppInstalled) {
                // The parity is taken before the counter is bumped, so the dialog shows on every
                // other press. With showValue at 0, the parity is 0, 1 is stored and the dialog
                // opens; on the next press, the parity is 1, 2 is stored and nothing happens,
                // because super.onBackPressed is not called on this path.
                val pressParity = Prefs.getInt("showValue", 0) % 2
                val count = Prefs.getInt("showValue", 0) + 1
                Prefs.setShowValue(count)
                if (pressParity == 0)
                    showExitDialog()
            } else {
                val dateFormat = DateFormats.dateFormat
                // Once the "isRated" flag in the "VideoMake" preferences is true, back behaves
                // normally; until then every press opens the exit dialog.
                if (getSharedPreferences("VideoMake", MODE_PRIVATE).getBoolean("isRated", false))
                    super.onBackPressed()
                else
                    showExitDialog()
            }
        } else {
            val dateFormat = DateFormats.dateFormat
            if (getSharedPreferences("VideoMake", MODE_PRIVATE).getBoolean("isRated", false))
                super.onBackPressed()
            else
                showExitDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdsInitializer.initialize(this)
        setContentView(R.layout.act_main)
        val interstitialManager = InterstitialManager.getInstance()
        //load native ad
        val shimmerContainer = findViewById<ShimmerFrameLayout>(R.id.shimmer_container)
        // Pro users get no ad request at all; the placeholder is stopped and removed from layout.
        if (UtilsApp.isPro(this)) {
            shimmerContainer.stopShimmer()
            shimmerContainer.visibility = View.GONE
        } else {
            shimmerContainer.visibility = View.VISIBLE
            // Start the shimmer animation if it is not running yet
            // Started only when not already running, so a recreated screen does not restart an
            // animation already in progress.
            if (!shimmerContainer.isShimmerStarted) {
                shimmerContainer.startShimmer()
            }
            val native_id = getString(R.string.admob_native)
            // The native listener receives the shimmer container along with the interstitial
            // manager, and the ad listener receives it too, so both the success and failure paths
            // have the placeholder at hand. Video ads start muted.
            val adLoader = AdLoader.Builder(this, native_id)
                .forNativeAd(NativeAdListener(interstitialManager, shimmerContainer, this))
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                        .build()
                )
                .withAdListener(ShimmerAdListener(shimmerContainer))
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        }

        // This replaces the process-wide default handler, so uncaught exceptions on any thread
        // without its own handler go to CrashLogger.
        Thread.setDefaultUncaughtExceptionHandler(CrashLogger())
        findViewById<View>(R.id.bt_new_project).setOnClickListener(
            PermissionClickListener(
                this
            )
        )
        findViewById<View>(R.id.btnMenu).setOnClickListener(SettingsClickListener(this))

        recycleView = findViewById(R.id.recycle_gallery)
        recycleView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter starts empty; onResume supplies the real file list each time the screen
        // comes to the front.
        adapter = VideoListAdapter(ArrayList())
        adapter.listener = object : VideoListAdapter.VideoListener {
            override fun onItemClick(file: File) {
                val finalActivity = Intent(this@MainActivity, FinalActivity::class.java)
                // The tapped file's path is wrapped as a file Uri under the "VIDEO" extra for the
                // next screen.
                finalActivity.putExtra("VIDEO", Uri.fromFile(File(file.path)))
                startActivity(finalActivity)
            }

            override fun onMoreClick(file: File) {
                // No action for the more button
            }

        }
        recycleView.adapter = adapter

    }

    fun showExitDialog() {
        //lấy layout exit dialog
        val dialog: Dialog?
        dialog = Dialog(this@MainActivity)
        // Android requires window features to be requested before setContentView, which is why
        // this comes ahead of the layout call below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        //gắn ra màn hình
        dialog.setContentView(R.layout.custom_dialog_exit)
        // Bottom gravity with match-parent width and wrap-content height makes the dialog a
        // full-width strip at the bottom, over a transparent window background.
        dialog.window!!.setGravity(Gravity.BOTTOM)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window!!.setLayout(width, height)
        //lấy id
        var txtYes = dialog.findViewById<TextView>(R.id.btn_custom_dialog_rate_app_yes)
        var txtRate = dialog.findViewById<TextView>(R.id.btn_custom_dialog_rate_app_rate)
        var txtNo = dialog.findViewById<TextView>(R.id.btn_custom_dialog_rate_app_no)
        // Rate and Yes get the dialog and this activity, while No gets only the dialog.
        txtRate.setOnClickListener(RateClickListener(dialog, this@MainActivity))
        txtYes.setOnClickListener(AdDialogClickListener(dialog, this@MainActivity))
        txtNo.setOnClickListener(DialogDismissListener(dialog))

        //show dialog
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This only asks the runtime for a collection; it does not force one to happen.
        Runtime.getRuntime().gc()
    }


    override fun onResume() {
        super.onResume()
        // On Android 10 and later the folder is the app-named directory under public Movies; on
        // older versions it is the app-named directory at the storage root.
        val mapDirect =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()
                            + File.separator + getString(R.string.app_name)
                )
            } else {
                File(
                    Environment.getExternalStorageDirectory(),
                    getString(R.string.app_name)
                )
            }

        // && binds tighter than ||. The empty view shows when storage is mounted and the folder is
        // missing, or whenever the folder can't be listed or has no entries.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED && !mapDirect.isDirectory || mapDirect.listFiles().isNullOrEmpty()) {
            recycleView.visibility = View.GONE
            findViewById<View>(R.id.view_empty).visibility = View.VISIBLE
            return
        }
        recycleView.visibility = View.VISIBLE
        findViewById<View>(R.id.view_empty).visibility = View.GONE
        val listVideo = ArrayList<File>()

        // Every entry the folder lists is added in listing order, with no filtering by type, so
        // subfolders and non-video files reach the adapter too.
        mapDirect.listFiles().forEach { listVideo.add(it) }
        adapter.setVideos(listVideo)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
