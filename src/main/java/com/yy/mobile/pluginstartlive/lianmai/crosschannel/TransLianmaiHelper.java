/*
 * Starts and stops pushing the anchor's stream into another channel for cross-channel co-hosting,
 * using the shared publisher from VideoPublishHolder. A start stores the transfer params and a
 * started flag, tags the publisher with a business type, applies the trans-mic live params if
 * present, then publishes to the other channel. A stop rebuilds the same TransferInfo from the
 * stored params, ends that publish and restores normal quality and configs. Calls must alternate
 * start then stop; a repeated call is logged and ignored.
 */
package com.yy.mobile.pluginstartlive.lianmai.crosschannel;

import com.unionyy.mobile.spdt.Spdt;
import com.unionyy.mobile.spdt.annotation.ANCHORVIVO;
import com.unionyy.mobile.spdt.annotation.MEIPAI;
import com.yy.mobile.pluginstartlive.media.liveparam.LiveParam;
import com.yy.mobile.pluginstartlive.media.liveparam.LiveParamManager;
import com.yy.mobile.pluginstartlive.media.publisher.VideoPublishHolder;
import com.yy.mobile.pluginstartlive.media.publisher.VideoPublisher;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.BuzInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.TransferInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;
import com.yy.mobile.util.log.MLog;
import com.yy.yylivekit.YLKLive;

/**
 * 自己来管理跨频道连麦逻辑
 */

public class TransLianmaiHelper {
    private static final String TAG = "TransLianmaiHelper";

    /**
     * Kept so stop can rebuild a TransferInfo matching the one used at start; null while no
     * transfer runs.
     */
    private TransferParams mCurrentTransferParams = null;

    private boolean mHasStartTransLianmai = false;

    public void startTransLianmai(TransferParams transferParams) {
        // Either field being set means a transfer is running, so a second start is refused rather
        // than replacing the params that stop depends on.
        if (mHasStartTransLianmai || mCurrentTransferParams != null) {
            MLog.error(TAG, "startTransLianmai: duplicate startTransLianmai");
            return;
        }

        VideoPublisher videoPublisher = VideoPublishHolder.INSTANCE.getVideoPublisher();
        if (videoPublisher == null || transferParams == null) {
            MLog.error(TAG, "startTransLianmai: null object, mVideoPublisher:%s, transferParams:%s", videoPublisher, transferParams);
            return;
        }

        // State is set only after the null checks pass, so a rejected start leaves the helper idle
        // and can be retried.
        mHasStartTransLianmai = true;
        mCurrentTransferParams = transferParams;

        // Built with the same arguments as in stopTransLianmai, so both calls describe the same
        // target channel.
        TransferInfo transferInfo = new TransferInfoBuilder().build(
                mCurrentTransferParams.getUid(),
                mCurrentTransferParams.getSid(),
                mCurrentTransferParams.getSubSid(),
                1L,
                getFilterType(mCurrentTransferParams.getTransferType()));

        MLog.info(TAG, "startTransLianmai: mCurrentTransferParams:%s, transferInfo:%s", mCurrentTransferParams, transferInfo);

        // business type depends on the current flavor, 0 for all others
        int lianmaiType = 0;
        if (Spdt.currentFlavor() instanceof MEIPAI) {
            lianmaiType = 2087;
        } else if (Spdt.currentFlavor() instanceof ANCHORVIVO) {
            lianmaiType = 3087;
        }
        videoPublisher.setBuzInfo(new BuzInfo(lianmaiType));

        // Without trans-mic params the publisher keeps its current quality and media configs.
        LiveParam transMicLiveParam = LiveParamManager.INSTANCE.getTransMicLiveParam();
        if (transMicLiveParam != null) {
            videoPublisher.switchQuality(transMicLiveParam.getVideoParams());
            YLKLive.instance().setConfigs(0, transMicLiveParam.getMediaConfigs(true));
        }

        videoPublisher.startPublishToOtherChannel(transferInfo);
    }

    public void stopTransLianmai() {
        if (!mHasStartTransLianmai || mCurrentTransferParams == null) {
            MLog.error(TAG, "stopTransLianmai: duplicate stopTransLianmai");
            return;
        }

        VideoPublisher videoPublisher = VideoPublishHolder.INSTANCE.getVideoPublisher();
        // Returning here leaves both fields set, so hasStartTransLianmai stays true until a later
        // stop succeeds.
        if (videoPublisher == null) {
            MLog.error(TAG, "stopTransLianmai: null mVideoPublisher");
            return;
        }

        TransferInfo transferInfo = new TransferInfoBuilder().build(
                mCurrentTransferParams.getUid(),
                mCurrentTransferParams.getSid(),
                mCurrentTransferParams.getSubSid(),
                1L,
                getFilterType(mCurrentTransferParams.getTransferType()));

        MLog.info(TAG, "stopTransLianmaiCompat: mCurrentTransferParams:%s, transferInfo:%s", mCurrentTransferParams, transferInfo);

        videoPublisher.stopPublishToOtherChannel(transferInfo);

        // Resets the business tag, then restores the normal live params, falling back to HD
        // quality when none exist.
        videoPublisher.setBuzInfo(new BuzInfo());
        LiveParam liveParam = LiveParamManager.INSTANCE.getCurrentNormalLiveParam();
        if (liveParam != null) {
            videoPublisher.switchQuality(liveParam.getVideoParams());
            YLKLive.instance().setConfigs(0, liveParam.getMediaConfigs(false));
        } else {
            videoPublisher.switchQuality(VideoQuality.HD);
        }

        // Both fields are cleared only after the publisher calls, which lets a new start be
        // accepted.
        mCurrentTransferParams = null;

        mHasStartTransLianmai = false;
    }

    public boolean hasStartTransLianmai() {
        return mHasStartTransLianmai;
    }

    /**
     * Maps the transfer type: 1 gives Video, 2 gives Audio, and any other value, such as 0 or 3,
     * gives Nil.
     */
    private TransferInfo.FilterType getFilterType(int transferType) {
        if (transferType == 1) {
            return TransferInfo.FilterType.Video;
        } else if (transferType == 2) {
            return TransferInfo.FilterType.Audio;
        } else {
            return TransferInfo.FilterType.Nil;
        }
    }

}
