package io.agora.rtc.video;

/**
 * Stand-in for the Agora RTC video SDK's BeautyOptions (not served by any registry): the values
 * AgoraConfig builds it from.
 */
public class BeautyOptions {
    public final int lighteningContrastLevel;
    public final float lighteningLevel;
    public final float smoothnessLevel;
    public final float rednessLevel;

    public BeautyOptions(int lighteningContrastLevel, float lighteningLevel, float smoothnessLevel, float rednessLevel) {
        this.lighteningContrastLevel = lighteningContrastLevel;
        this.lighteningLevel = lighteningLevel;
        this.smoothnessLevel = smoothnessLevel;
        this.rednessLevel = rednessLevel;
    }
}
