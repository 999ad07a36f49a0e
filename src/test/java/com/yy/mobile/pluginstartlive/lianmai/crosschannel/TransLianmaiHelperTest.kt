/*
 * Checks TransLianmaiHelper against the stub publisher and YLKLive. Start must publish to the
 * other channel, switch to the co-hosting quality and set the co-hosting configs with
 * CONFIG_TRANS_MIC at index 0, and stop must undo each of these. Since the holders and YLKLive are
 * process-wide objects, setUp refills them and clears the configs before every test.
 */
package com.yy.mobile.pluginstartlive.lianmai.crosschannel

import com.yy.mobile.pluginstartlive.media.liveparam.LiveParam
import com.yy.mobile.pluginstartlive.media.liveparam.LiveParam.Companion.CONFIG_TRANS_MIC
import com.yy.mobile.pluginstartlive.media.liveparam.LiveParamManager
import com.yy.mobile.pluginstartlive.media.publisher.VideoPublishHolder
import com.yy.mobile.pluginstartlive.media.publisher.VideoPublisher
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.*
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.TransferInfo.FilterType
import com.yy.yylivekit.YLKLive
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransLianmaiHelperTest {
    /**
     * setUp installs this instance in VideoPublishHolder, so the helper acts on it.
     */
    private val publisher = VideoPublisher()

    @Before
    fun setUp() {
        VideoPublishHolder.videoPublisher = publisher
        LiveParamManager.transMicLiveParam = LiveParam(VideoQuality.SUPER, mapOf(1 to 30))
        LiveParamManager.currentNormalLiveParam = LiveParam(VideoQuality.SD, mapOf(1 to 15))
        YLKLive.configsByIndex.clear()
    }

    @Test
    fun startPublishesToTheOtherChannelAndStopUndoesIt() {
        // Expected per flavor: MEIPAI gives 2087 and Video, ANCHORVIVO gives 3087 and Audio, and
        // any other flavor gives 0 and Nil.
        for ((flavor, buzType, filterType) in listOf(Triple("MEIPAI", 2087, FilterType.Video),
                Triple("ANCHORVIVO", 3087, FilterType.Audio), Triple("OTHER", 0, FilterType.Nil))) {
            System.setProperty("spdt.flavor", flavor)
            val helper = TransLianmaiHelper()
            // ordinal + 1 gives transferType 1, 2 or 3 for Video, Audio or Nil.
            helper.startTransLianmai(TransferParams(7, 100, 200, filterType.ordinal + 1))
            // appId must be 1 in every case, whatever the flavor.
            assertEquals(listOf(TransferInfo(7, 100, 200, 1, filterType)), publisher.otherChannelTransfers)
            assertEquals(BuzInfo(buzType), publisher.buzInfo)
            assertEquals(VideoQuality.SUPER, publisher.quality)
            // The co-hosting configs plus the flag: {1=30, 1000=1}.
            assertEquals(mapOf(1 to 30, CONFIG_TRANS_MIC to 1), YLKLive.configsByIndex[0])
            helper.stopTransLianmai()
            assertEquals(emptyList<TransferInfo>(), publisher.otherChannelTransfers)
            assertEquals(BuzInfo(0), publisher.buzInfo)
            assertEquals(VideoQuality.SD, publisher.quality)
            // Stop sets the normal configs back, without the flag.
            assertEquals(mapOf(1 to 15), YLKLive.configsByIndex[0])
            assertFalse(helper.hasStartTransLianmai())
        }
    }

    @Test
    fun withoutLiveParamsStartKeepsTheQualityAndStopFallsBackToHd() {
        LiveParamManager.transMicLiveParam = null
        LiveParamManager.currentNormalLiveParam = null
        publisher.switchQuality(VideoQuality.SD)
        val helper = TransLianmaiHelper()
        helper.startTransLianmai(TransferParams(7, 100, 200, 1))
        assertEquals(VideoQuality.SD, publisher.quality)
        helper.stopTransLianmai()
        assertEquals(VideoQuality.HD, publisher.quality)
        // With no params, neither start nor stop may write any index.
        assertTrue(YLKLive.configsByIndex.isEmpty())
    }

    @Test
    fun earlyDuplicateAndNullCallsLeaveTheStateAsItWas() {
        val helper = TransLianmaiHelper()
        // A stop before any start must change nothing.
        helper.stopTransLianmai()
        helper.startTransLianmai(null)
        VideoPublishHolder.videoPublisher = null
        // Without a publisher, start must not mark the helper started or touch any quality.
        helper.startTransLianmai(TransferParams(7, 100, 200, 1))
        assertFalse(helper.hasStartTransLianmai())
        assertNull(publisher.quality)
        VideoPublishHolder.videoPublisher = publisher
        helper.startTransLianmai(TransferParams(7, 100, 200, 1))
        // A second start while started is ignored, so the list keeps only the first transfer.
        helper.startTransLianmai(TransferParams(8, 300, 400, 2))
        assertEquals(listOf(TransferInfo(7, 100, 200, 1, FilterType.Video)), publisher.otherChannelTransfers)
        VideoPublishHolder.videoPublisher = null
        helper.stopTransLianmai()
        // A stop without a publisher leaves the helper started and its transfer in place.
        assertTrue(helper.hasStartTransLianmai())
        assertEquals(1, publisher.otherChannelTransfers.size)
    }
}
