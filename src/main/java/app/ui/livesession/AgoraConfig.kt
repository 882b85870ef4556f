/*
 * Holds shared Agora video settings in a companion object: six encoder dimensions from 320x240 up
 * to 1280x720, an index array and one BeautyOptions value. Every field is a var, so any caller can
 * replace it.
 */
package app.ui.livesession

import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.VideoEncoderConfiguration

class AgoraConfig {

    companion object {
        var videoDimensions = arrayOf(
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.VD_480x360,
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.VD_640x480,
            VideoEncoderConfiguration.VideoDimensions(960, 540),
            VideoEncoderConfiguration.VD_1280x720
        )

        var optionIndexes = intArrayOf(0, 1, 2)
        var beautyOptions = BeautyOptions(1, 0.7F, 0.5F, 0.1F)
    }

}
