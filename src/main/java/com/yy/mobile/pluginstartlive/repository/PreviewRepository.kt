/*
 * Fetches data for the live preview screen: a list of popular labels over HTTP, and the current
 * user's cover image through the mic card core. Callers take the shared instance from getInstance
 * and then call one of two methods. requestPopularLabelList hands back LiveData that the response
 * callback fills later. requestCover returns a Flowable that maps each mic card response to a URL.
 * The label URL is fixed once, from the build flavor and the environment setting.
 */
package com.yy.mobile.pluginstartlive.repository

import android.annotation.SuppressLint
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.google.gson.Gson
import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.annotation.ANCHORVIVO
import com.unionyy.mobile.spdt.annotation.MEIPAI
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.http.ResponseListener
import com.yy.mobile.pluginstartlive.component.cover.preview.entity.CoverInfo
import com.yy.mobile.pluginstartlive.component.cover.preview.entity.PopularLabelEntity
import com.yy.mobile.util.log.MLog
import com.yy.mobile.yyprotocol.core.Uint32
import com.yymobile.core.EnvUriSetting
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.miccard.IMicCardCore
import com.yymobile.core.channel.miccard.MicCardProtocol
import com.yymobile.core.domain.DomainManager
import com.yymobile.core.utils.CommonParamUtil

import io.reactivex.Flowable

class PreviewRepository {

    companion object {
        const val TAG = "PreviewRepository"
        /**
         * Evaluated when the companion is first loaded, so switching environment later does not
         * change it; flavors other than MEIPAI and ANCHORVIVO get an empty URL.
         */
        val POPULAR_LIST_URL = if (Spdt.currentFlavor() is MEIPAI) {
            if (EnvUriSetting.getUriSetting() === EnvUriSetting.Test)
                "http://" + DomainManager.getWUnionChannelTestYyCom() + "/material/mat_mpHotTag/78"
            else
                "http://" + DomainManager.getWUnionChannelTestYyCom() + "/material/mat_mpHotTag/78"
        }
        else if (Spdt.currentFlavor() is ANCHORVIVO) {
            if (EnvUriSetting.getUriSetting() === EnvUriSetting.Test)
                "http://label-test.example/material/mat_vivoHotTag/97"
            else
                "http://label.example/material/mat_vivoHotTag/97"
        } else ""

        @Volatile
        private var instance: PreviewRepository? = null

        fun getInstance(): PreviewRepository {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside synchronized stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: PreviewRepository().also { instance = it }
            }
        }
    }

    /**
     * The LiveData is returned before the request finishes; if the request fails it never gets a
     * value, because the error listener only logs.
     */
    fun requestPopularLabelList(): LiveData<List<PopularLabelEntity.PopularLabel>>? {
        MLog.info(TAG, "-- requestPopularLabelList request url = $POPULAR_LIST_URL")
        val liveData = MutableLiveData<List<PopularLabelEntity.PopularLabel>>()

        RequestManager.instance().submitStringQueryRequest(
                POPULAR_LIST_URL,
                CommonParamUtil.fillCommonParam(),
                ResponseListener<String> { response ->
                    val entity = Gson().fromJson(response, PopularLabelEntity::class.java)
                    // If Gson parses the response to null, the value is set to null and observers
                    // still receive that update.
                    liveData.value = entity?.data
                },
                ResponseErrorListener { error ->
                    MLog.error(TAG, "-- requestPopularLabelList error = $error")
                })

        return liveData
    }

    @SuppressLint("CheckResult")
    fun requestCover(): Flowable<String>? {
        return ICoreManagerBase.getCore(IMicCardCore::class.java).reqQueryMicCard(
                0L,
                0L,
                LoginUtil.getUid()).map {
            val coverInfo = parseCoverInfo(it)
            MLog.info("PreviewViewModel", "-- requestCover resp info = $coverInfo")
            // A cover that has not passed review maps to an empty string rather than an error, so
            // subscribers check for empty to know there is no cover.
            if (coverInfo.alreadyPassed) {
                coverInfo.coverUrl
            } else {
                ""
            }
        }
    }

    private fun parseCoverInfo(protocol: MicCardProtocol.QueryMicCardRsp): CoverInfo {
        // Reads only the first card, and throws NoSuchElementException when maiCardInfo is empty.
        val cardInfo = protocol.maiCardInfo.first()
        val coverUrl = cardInfo[Uint32(1)]
        // TextUtils.isEmpty is true for null, so the !! below only ever sees a non-empty string.
        if (!TextUtils.isEmpty(coverUrl)) {
            //有审核通过的封面
            return CoverInfo(alreadyPassed = true, coverUrl = coverUrl!!)
        }
        return CoverInfo(alreadyPassed = false, coverUrl = "")
    }

}
