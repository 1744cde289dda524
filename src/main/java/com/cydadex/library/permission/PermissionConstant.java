package com.cydadex.library.permission;

import android.Manifest;

/**
 * The permission groups the screens ask for, with the text that explains each request and the
 * text shown when it is refused (%s there is the app's name).
 */
public class PermissionConstant {

    /**
     * Picking local videos and saving the results.
     */
    public static final String[] PERMISSION_SDCARD_VIDEO = {
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String PERMISSION_SDCARD_VIDEO_MESSAGE =
            "视频编辑需要读取手机中的视频并保存编辑结果，请允许访问存储权限。";
    public static final String PERMISSION_SDCARD_TASK_REFUSE_MESSAGE =
            "存储权限未开启，无法选择和保存视频。请在“设置-应用-%s-权限”中开启存储权限。";

    /**
     * Reading local music.
     */
    public static final String[] PERMISSION_AUDIO = {
            Manifest.permission.READ_MEDIA_AUDIO
    };
    public static final String PERMISSION_SDCARD_AUDIO_MESSAGE =
            "选择本地音乐需要读取手机中的音频文件，请允许访问音乐和音频权限。";
    public static final String PERMISSION_SDCARD_AUDIO_REFUSE_MESSAGE =
            "音乐和音频权限未开启，无法读取本地音乐。请在“设置-应用-%s-权限”中开启音乐和音频权限。";

    /**
     * Recording a voice-over.
     */
    public static final String[] PERMISSION_RECORD_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };
    public static final String PERMISSION_RECORD_AUDIO_MESSAGE =
            "配音需要使用麦克风录音，请允许录音权限。";
    public static final String PERMISSION_RECORD_AUDIO_REFUSE_MESSAGE =
            "录音权限未开启，无法配音。请在“设置-应用-%s-权限”中开启麦克风权限。";

    /**
     * Filming a duet: picture and sound.
     */
    public static final String[] PERMISSION_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    public static final String PERMISSION_IN_TIME_CAMERA_MESSAGE =
            "合拍需要使用相机和麦克风拍摄视频，请允许相机和录音权限。";
    public static final String PERMISSION_IN_TIME_CAMERA_REFUSE_MESSAGE =
            "相机或录音权限未开启，无法合拍。请在“设置-应用-%s-权限”中开启相机和麦克风权限。";
}
