/*
 * Holds app-wide translation settings as LiveData: the source and target languages, volume, speech
 * speed and speaker name. Each field is seeded from shared preferences when the object is first
 * accessed, falling back to a default, and an observeForever observer writes every later value
 * back under the same key, so setting value is enough to persist it.
 */
package com.tordatix.coin.vm

import androidx.lifecycle.MutableLiveData
import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spGetString
import com.tordatix.ktx.spPutInt
import com.tordatix.ktx.spPutString

object ShareVM {

    val TRANSLATE_LEFT_DEF = "zh"
    val TRANSLATE_RIGHT_DEF = "en"

    /**
     * 左侧语言
     */
    val translateLeft: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = "sp_constant.TRANSLATE_LEFT".spGetString(TRANSLATE_LEFT_DEF)
        // The observer is added after value is set, so it fires at once and stores the default
        // too. Setting value and calling observeForever require the main thread, so ShareVM must
        // first be used there.
        observeForever {
            spPutString("sp_constant.TRANSLATE_LEFT", it)
        }
    }

    /**
     * 右侧语言
     */
    val translateRight: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = "sp_constant.TRANSLATE_RIGHT".spGetString(TRANSLATE_RIGHT_DEF)
        observeForever {
            spPutString("sp_constant.TRANSLATE_RIGHT", it)
        }
    }

    /**
     * 音量大小
     */
    val translateVoiceSize: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = "sp_constant.voice.size".spGetInt(50)
        observeForever {
            spPutInt("sp_constant.voice.size", it)
        }
    }

    /**
     * 发声速度
     */
    val translateSpeakerSize: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = "sp_constant.speaker.size".spGetInt(50)
        observeForever {
            spPutInt("sp_constant.speaker.size", it)
        }
    }

    /**
     * 播音昵称
     */
    val translateSpeakerName: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = "sp_constant.speaker.name".spGetString("温柔男声")
        observeForever {
            spPutString("sp_constant.speaker.name", it)
        }
    }

}
