/*
 * Shows a horizontally paged list of prayers with one shared MediaPlayer that plays the current
 * page's sound asset. The scroll listener turns the first visible item into currentPage, which
 * then drives the title, the sound loading and the navigation buttons. The player is reset, given
 * the page's asset and prepared asynchronously, and play works only after the prepared listener
 * sets isPrepared. While it plays, updateSeekBar reposts itself to copy the position into the
 * SeekBar, and the SeekBar listener scrolls the page text to match. With the continue switch on,
 * manual navigation is locked and a finished sound runs a countdown that moves to the next page
 * and presses play.
 */
package com.draleren.app

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.ScrollView
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draleren.app.adapters.PrayerAdapter
import com.draleren.app.databinding.ActivityPrayerBinding
import com.draleren.app.ui.ContinueInfoFragment
import com.draleren.app.util.PrayerModel
import com.draleren.app.util.getInfo
import com.draleren.app.util.getPrayersList

class PrayerActivity : BaseActivity() {

    /**
     * Assigned in onCreate before init and setListeners, which both read it.
     */
    lateinit var binding : ActivityPrayerBinding
    /**
     * Adapter position of the page on screen, written only by the scroll listener; it also indexes
     * prayerDataList for title, sound and button state.
     */
    private var currentPage = 0
    /**
     * Mirrors the "autoplay" preference and the continue switch; while true, navigation stays
     * locked and finished sounds advance the pages.
     */
    private var autoplayEnabled = false

    /**
     * One player is reused for every page: it is reset before each new source and released in
     * onDestroy.
     */
    private val mediaPlayer = MediaPlayer()
    /**
     * A Handler with no looper argument uses the creating thread's looper, the main thread here,
     * so posted UI updates run there; this one drives updateSeekBar.
     */
    private val progressHandler = Handler()
    /**
     * Holds the 500 ms delayed scroll to the next page under autoplay.
     */
    private val smoothScrollHandler = Handler()

    private var isPlaying = false
    /**
     * True only between the prepared callback and the next reset; the play button starts the
     * player only when this is set.
     */
    private var isPrepared = false
    /**
     * Stays open while the player reads from it, and is closed when the next page's sound is set
     * and in onDestroy.
     */
    private var afd: AssetFileDescriptor? = null
    /**
     * Latest autoplay countdown, cancelled in onPause so it cannot press play in the background.
     */
    private var countdown: CountDownTimer? = null

    private lateinit var prayerAdapter: PrayerAdapter
    /**
     * Same items as the adapter, kept here so a page index maps straight to its title and sound.
     */
    private val prayerDataList = mutableListOf<PrayerModel>()
    private lateinit var sharedPref : SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        setListeners()
    }

    private fun init(){
        // The preference file holds "autoplay", "bigLetters" and the countdown "seconds".
        sharedPref = getSharedPreferences(getString(R.string.shared_preferences), Context.MODE_PRIVATE)
        autoplayEnabled = sharedPref.getBoolean("autoplay", false)
        if (autoplayEnabled) disableNavigationButtons()
        // Set before setListeners attaches the change listener, so restoring the saved state
        // neither writes the preference back nor logs an event.
        binding.continueSwitch.isChecked = autoplayEnabled
        val isLargeLetter = sharedPref.getBoolean("bigLetters", false)
        prayerAdapter = PrayerAdapter(isLargeLetter)
        binding.mainList.adapter = prayerAdapter
        binding.mainList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // With a horizontal LinearLayoutManager, the snap helper makes each item settle as one
        // full page.
        PagerSnapHelper().attachToRecyclerView(binding.mainList)
        // A missing "prayer" extra means index 0.
        val prayerIndex = intent.getIntExtra("prayer", 0)
        val prayersList = getPrayersList(this, resources, prayerIndex)
        prayerAdapter.submitList(prayersList)
        prayerDataList.addAll(prayersList)
        // For index 0 the player is hidden and the list padding is cleared so the pages fill the
        // space.
        if (prayerIndex == 0) {
            binding.mediaPlayerView.visibility = View.GONE
            binding.mainList.setPadding(0, 0, 0, 0)
        }
    }

    private fun setListeners() = with(binding){
        // The info icon and the continue text open the same sheet.
        infoIcon.setOnClickListener {
            showInfoText()
        }
        continueText.setOnClickListener {
            showInfoText()
        }

        // Persists the choice. Turning it off restores per-page button state and list scrolling;
        // turning it on locks both.
        continueSwitch.setOnCheckedChangeListener { _, isChecked ->
            autoplayEnabled = isChecked
            sharedPref.edit {
                putBoolean("autoplay", autoplayEnabled)
            }
            if (!autoplayEnabled){
                enableDisableNavigationButtons()
                logEvent("on_turn_off_continue", null)
            } else{
                disableNavigationButtons()
                logEvent("turn_on_continue", null)
            }
        }

        mainList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Because the first partly visible item is used, a forward swipe from page 2 keeps
                // currentPage at 2 until page 2 leaves the screen, while a swipe back from 3
                // switches to 2 as soon as it peeks in.
                val currentFirstVisible = layoutManager.findFirstVisibleItemPosition()
                // NO_POSITION means no item is laid out, and it is mapped to page 0.
                val page = if (currentFirstVisible == RecyclerView.NO_POSITION) 0 else currentFirstVisible
                val pageChanged = page != currentPage
                currentPage = page
                // Title and navigation state are refreshed on every scroll callback, not only when
                // the list settles; the sound is loaded again only when the page changes.
                setContentInfo()
                if (pageChanged) setMediaSound()
                enableDisableNavigationButtons()
            }
        })

        // Обработчик изменения позиции SeekBar
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags seek the player; progress set by updateSeekBar arrives with fromUser
                // false and is not fed back into the player.
                if (fromUser) mediaPlayer.seekTo(progress)

                // Find the ScrollView within the current item
                val viewHolder: RecyclerView.ViewHolder? = binding.mainList.findViewHolderForAdapterPosition(currentPage)
                val scrollView = viewHolder?.itemView?.findViewById<ScrollView>(R.id.scroll)

                scrollView?.let {
                    val max = seekBar.max
                    // Guards the division below against a max of 0.
                    if (max != 0) {
                        // The ScrollView's single child holds the whole text, so its height minus
                        // the view height is the scroll range.
                        val contentHeight = it.getChildAt(0).height
                        val scrollViewHeight = it.height
                        // The text scroll follows the playback fraction. For example, content 2000
                        // px in a 500 px view at progress 30000 of max 60000 scrolls to (2000 -
                        // 500) * 30000 / 60000 = 750 px.
                        // Multiplied as Long, since the product passes Int's range for long sounds.
                        val scrollAmount = ((contentHeight - scrollViewHeight).toLong() * progress / max).toInt()
                        it.scrollTo(0, scrollAmount)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) { }
            override fun onStopTrackingTouch(seekBar: SeekBar) { }
        })

        // Обработчик подготовки MediaPlayer
        mediaPlayer.setOnPreparedListener {
            seekBar.max = mediaPlayer.duration
            seekBar.progress = 0
            startTime.text = 0.toString()
            endTime.text = (mediaPlayer.duration / 1000).toString()
            isPrepared = true
        }

        // Returns the controls to the start of the sound. Under autoplay, except on the last page,
        // the countdown appears and 500 ms later the list moves one page, which loads the next
        // sound before the countdown presses play.
        mediaPlayer.setOnCompletionListener {
            isPlaying = false
            playPauseButton.setImageResource(R.drawable.play_circle_24px) // Устанавливаем иконку "Play"
            progressHandler.removeCallbacks(updateSeekBar)
            seekBar.progress = 0
            startTime.text = "0"

            if (autoplayEnabled){
                if (currentPage != prayerDataList.size -1){
                    showTransientView()
                    smoothScrollHandler.postDelayed({
                        mainList.smoothScrollToPosition(currentPage + 1)
                    }, 500)
                } else return@setOnCompletionListener
            }

        }

        backwardButton.setOnClickListener {
            // The scroll listener then updates currentPage and reloads the sound; on the first
            // page this button is disabled.
            mainList.smoothScrollToPosition(currentPage-1)
        }

        forwardButton.setOnClickListener {
            mainList.smoothScrollToPosition(currentPage+1)
        }

        // Not playing and prepared starts playback and polling. Not prepared under autoplay skips
        // to the next page like a completion, and otherwise does nothing. While playing, the click
        // pauses. Player state errors go to Crashlytics instead of crashing.
        playPauseButton.setOnClickListener {
            try {
                if (!isPlaying) {
                    if (isPrepared) {
                        mediaPlayer.start()
                        progressHandler.post(updateSeekBar)
                        isPlaying = true
                        playPauseButton.setImageResource(R.drawable.pause_control_icon)
                    } else{
                        if (autoplayEnabled){
                            if (currentPage != prayerDataList.size -1){
                                showTransientView()
                                smoothScrollHandler.postDelayed({
                                    mainList.smoothScrollToPosition(currentPage + 1)
                                }, 500)
                            } else return@setOnClickListener
                        }
                    }
                } else {
                    mediaPlayer.pause()
                    isPlaying = false
                    progressHandler.removeCallbacks(updateSeekBar)
                    playPauseButton.setImageResource(R.drawable.play_circle_24px)
                }
            } catch (e: IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                FirebaseCrashlytics.getInstance().log("IllegalStateException occurred: ${e.message}")
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                FirebaseCrashlytics.getInstance().log("An error occurred: ${e.message}")
            }
        }
    }

    /**
     * Greys out and disables both arrows and turns off list scrolling, so under autoplay pages
     * move only through the code's own smoothScrollToPosition calls.
     */
    private fun disableNavigationButtons() = with(binding){
        backwardButton.isEnabled = false
        forwardButton.isEnabled = false

        backwardButton.imageTintList = ContextCompat.getColorStateList(
            this@PrayerActivity,
            R.color.disable_color
        )

        forwardButton.imageTintList = ContextCompat.getColorStateList(
            this@PrayerActivity,
            R.color.disable_color
        )

        mainList.setScrollEnabled(false)
    }

    // Обновление SeekBar
    private val updateSeekBar = object : Runnable {
        override fun run() {
            try {
                val currentPosition = mediaPlayer.currentPosition
                val duration = mediaPlayer.duration
                binding.seekBar.progress = currentPosition
                binding.startTime.text = (currentPosition / 1000).toString()
                binding.endTime.text = (duration / 1000).toString()
                progressHandler.postDelayed(this, 1)
            } catch (e: IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                FirebaseCrashlytics.getInstance().log("IllegalStateException occurred: ${e.message}")
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                FirebaseCrashlytics.getInstance().log("An error occurred: ${e.message}")
            }
        }
    }

    private fun setContentInfo(){
        // Reads title and subtitle for the item at currentPage.
        val (title, subtitle) = getInfo(prayerDataList[currentPage], this)
            binding.title.text = title
            binding.subTitle.text = subtitle
    }

    /**
     * Loads the current page's sound and resets the controls. If openFd or the player throws, the
     * error goes to Crashlytics and the page is left without a prepared sound.
     */
    private fun setMediaSound() {
        try {
            // The previous descriptor is closed first, so a page without sound does not keep it.
            afd?.close()
            afd = null
            // Both branches below reset the player, so it is no longer playing or prepared.
            isPlaying = false
            isPrepared = false
            progressHandler.removeCallbacks(updateSeekBar)
            binding.playPauseButton.setImageResource(R.drawable.play_circle_24px)
            // A page whose sound is null takes the run branch below and gets a disabled play
            // button.
            prayerDataList[currentPage].sound?.let {
                afd = assets.openFd(it) // Получаем файл
                afd?.let {
                    binding.playPauseButton.isEnabled = true
                    binding.playPauseButton.imageTintList = ContextCompat.getColorStateList(
                        this,
                        R.color.white
                    )
                    // The player is stopped only while playing, then reset to idle so a new data
                    // source can be set.
                    if (mediaPlayer.isPlaying) mediaPlayer.stop()
                    mediaPlayer.reset()
                    // The start offset and length select the asset's bytes inside the file that
                    // the descriptor covers.
                    mediaPlayer.setDataSource(afd!!.fileDescriptor, afd!!.startOffset, afd!!.length) // Установка файла как источника

                    isPrepared = false
                    // Returns at once; the prepared listener later sets isPrepared and the SeekBar
                    // range.
                    mediaPlayer.prepareAsync()  // Асинхронная подготовка MediaPlayer
                }
            } ?: run {
                // Очистка ресурсов если звуковая дорожка отсутствует
                binding.startTime.text = "0"
                binding.endTime.text = "0"
                binding.playPauseButton.isEnabled = false
                binding.playPauseButton.imageTintList = ContextCompat.getColorStateList(
                    this,
                    R.color.disable_color
                )
                if (mediaPlayer.isPlaying) mediaPlayer.stop()
                mediaPlayer.reset()
            }
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log("IllegalStateException occurred: ${e.message}")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log("An error occurred: ${e.message}")
        }
    }

    private fun enableDisableNavigationButtons(){
        // Under autoplay the lock set by disableNavigationButtons is left as it is.
        if (autoplayEnabled) return
        binding.mainList.setScrollEnabled(true)
        // Back is disabled on page 0 and forward on the last page; with 5 prayers, page 4 disables
        // forward, and a single prayer disables both.
        if (currentPage == 0){
            binding.backwardButton.isEnabled = false
            binding.backwardButton.imageTintList = ContextCompat.getColorStateList(
                this@PrayerActivity,
                R.color.disable_color
            )
        } else{
            binding.backwardButton.isEnabled = true
            binding.backwardButton.imageTintList = ContextCompat.getColorStateList(
                this@PrayerActivity,
                R.color.white
            )
        }
        if (currentPage == prayerDataList.size - 1){
            binding.forwardButton.isEnabled = false
            binding.forwardButton.imageTintList = ContextCompat.getColorStateList(
                this@PrayerActivity,
                R.color.disable_color
            )
        } else{
            binding.forwardButton.isEnabled = true
            binding.forwardButton.imageTintList = ContextCompat.getColorStateList(
                this@PrayerActivity,
                R.color.white
            )
        }
    }

    /**
     * Opening the sheet pauses playback, and it stays paused until play is pressed again.
     */
    private fun showInfoText() {
        val fragment = ContinueInfoFragment()
        fragment.show(supportFragmentManager, "continue_info_fragment")
        if (isPlaying) {
            mediaPlayer.pause()
            isPlaying = false
            progressHandler.removeCallbacks(updateSeekBar)
            binding.playPauseButton.setImageResource(R.drawable.play_circle_24px)
        }
        logEvent("on_continue_info_click", null)
    }

    private fun showTransientView() {
        // The countdown length comes from the "seconds" preference, 3 by default.
        val seconds = sharedPref.getInt("seconds", 3)

        animateTransitionVisibility(true)
        // Play is greyed out while the countdown runs, so it cannot race the automatic click.
        disableButtons(false)
        val progressBar = binding.progressBar
        val progressText = binding.progressText

        val progressMax = 100
        progressBar.max = progressMax
        var progress = 0  // Начальное значение

        val startTime = seconds * 1000L
        progressBar.progress = progress

        countdown = object: CountDownTimer(startTime, 1) {
            override fun onTick(millisUntilFinished: Long) {
                // The bar drains from 100 to 0: with 3 s, 1500 ms left gives 1500 * 100 / 3000 =
                // 50, and the label shows 1 because of integer division.
                progress = ((millisUntilFinished * progressMax) / startTime).toInt()
                progressBar.progress = progress
                progressText.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                // Действие при завершении
                progressBar.progress = 0
                progressText.text = 0.toString()
                animateTransitionVisibility(false)
                disableButtons(true)
                // Goes through the click handler, so playback starts if the new page is prepared,
                // or under autoplay skips ahead again.
                binding.playPauseButton.performClick()
            }
        }.start()
    }

    /**
     * beginDelayedTransition animates the visibility changes made right after it inside
     * mediaPlayerHolder. INVISIBLE keeps the player's space while the overlay shows.
     */
    private fun animateTransitionVisibility(show: Boolean) {
        // Начинаем анимацию
        TransitionManager.beginDelayedTransition(binding.mediaPlayerHolder)

        binding.transitionShaderView.visibility = if (show) View.VISIBLE else View.GONE
        binding.mediaPlayerComponent.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding.transitionComponent.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * False greys out and disables play. True re-enables it only when the current page has a
     * sound, so a silent page stays disabled.
     */
    private fun disableButtons(isEnable: Boolean){
        binding.playPauseButton.isEnabled = isEnable
        if (!isEnable) {
            binding.playPauseButton.imageTintList = ContextCompat.getColorStateList(
                this,
                R.color.disable_color
            )
        } else{
            if (prayerDataList[currentPage].sound != null){
                binding.playPauseButton.imageTintList = ContextCompat.getColorStateList(
                    this,
                    R.color.white
                )
                binding.playPauseButton.isEnabled = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending countdown from pressing play while the screen is paused.
        countdown?.cancel()
        // reset() drops the prepared source, so playback does not continue while the screen is
        // paused; the flags, progress updates and play icon follow the idle player.
        mediaPlayer.reset()
        isPlaying = false
        isPrepared = false
        progressHandler.removeCallbacks(updateSeekBar)
        binding.playPauseButton.setImageResource(R.drawable.play_circle_24px)
    }

    override fun onResume() {
        super.onResume()
        // onPause reset the player and cancelled the countdown: the page's sound is loaded again,
        // and a countdown that was showing starts over.
        setMediaSound()
        // The overlay is still visible only when its countdown was cut off, since onFinish hides
        // it; it restarts from the full length.
        if (binding.transitionComponent.visibility == View.VISIBLE) showTransientView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Polling stops before release, because updateSeekBar reads the player.
        progressHandler.removeCallbacks(updateSeekBar)
        // Frees the player; afd is closed after it, since the player may still have been reading
        // from it.
        mediaPlayer.release()
        afd?.close()
    }
}
