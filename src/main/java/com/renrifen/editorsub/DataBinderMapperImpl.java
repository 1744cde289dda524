/*
 * Maps this module's layout resource ids and root-view tags to the binding classes that wrap
 * inflated views. A static SparseIntArray first turns an R.layout id into a dense internal id from
 * 1 to 53. getDataBinder then checks that the root view has a tag and picks one of two switch
 * methods by id range. That method compares the tag with the expected "layout/<name>_0" string
 * before it constructs the matching binding. getLayoutId goes the other way, from tag to R.layout
 * id, through a lazily loaded HashMap; convertBrIdToString names bindable-property ids, and
 * collectDependencies returns the mappers of other modules.
 */
package com.renrifen.editorsub;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrifen.editorsub.databinding.ActivityEditMusicSelectTabBindingImpl;
import com.renrifen.editorsub.databinding.ActivityExtractVideoMusicBindingImpl;
import com.renrifen.editorsub.databinding.ActivityHomeBannerItemBindingImpl;
import com.renrifen.editorsub.databinding.ActivityImageToVideoSettingBindingImpl;
import com.renrifen.editorsub.databinding.ActivityLaunchBindingImpl;
import com.renrifen.editorsub.databinding.ActivityListAddSubtitleBindingImpl;
import com.renrifen.editorsub.databinding.ActivityListAddTextBindingImpl;
import com.renrifen.editorsub.databinding.ActivityMainBindingImpl;
import com.renrifen.editorsub.databinding.ActivityMusicSelectBindingImpl;
import com.renrifen.editorsub.databinding.ActivityMusicSelectTabBindingImpl;
import com.renrifen.editorsub.databinding.ActivityPayBindingImpl;
import com.renrifen.editorsub.databinding.ActivityPrivateSettingBindingImpl;
import com.renrifen.editorsub.databinding.ActivityProductionListBindingImpl;
import com.renrifen.editorsub.databinding.ActivitySettingVideoCoverBindingImpl;
import com.renrifen.editorsub.databinding.ActivityShortVideoClearWatermarkBindingImpl;
import com.renrifen.editorsub.databinding.ActivityShortVideoParseBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoAudioChangeBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoBoxblurBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoCompositeBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoCompositePreviewBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoCompressBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoDetailBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoDubbingBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoEditBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoEditClipBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoEditSuccessBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoFormatConversionBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoGraffitiBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoToGifBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoToGifSuccessBindingImpl;
import com.renrifen.editorsub.databinding.ActivityVideoToMp3BindingImpl;
import com.renrifen.editorsub.databinding.ActivityWatermarkClearBindingImpl;
import com.renrifen.editorsub.databinding.ActivityWordFilePreviewBindingImpl;
import com.renrifen.editorsub.databinding.ActivityWordToPdfBindingImpl;
import com.renrifen.editorsub.databinding.AddListSubtitleBindingImpl;
import com.renrifen.editorsub.databinding.DialogMusicAudioSettingBindingImpl;
import com.renrifen.editorsub.databinding.DialogMusicClipBindingImpl;
import com.renrifen.editorsub.databinding.FragmentHome2BindingImpl;
import com.renrifen.editorsub.databinding.FragmentHome3BindingImpl;
import com.renrifen.editorsub.databinding.FragmentHomeBindingImpl;
import com.renrifen.editorsub.databinding.FragmentMyBindingImpl;
import com.renrifen.editorsub.databinding.FragmentOnlineMusicBindingImpl;
import com.renrifen.editorsub.databinding.FragmentSearchOnlineMusicBindingImpl;
import com.renrifen.editorsub.databinding.FragmentVideoProducationBindingImpl;
import com.renrifen.editorsub.databinding.ImageEditOptLayoutBindingImpl;
import com.renrifen.editorsub.databinding.RecordScreenVideoChildBindingImpl;
import com.renrifen.editorsub.databinding.RecordScreenVideoGroupBindingImpl;
import com.renrifen.editorsub.databinding.RecordScreenshotChildBindingImpl;
import com.renrifen.editorsub.databinding.SelCoverItemBindingImpl;
import com.renrifen.editorsub.databinding.StickerFragmentGalleryBindingImpl;
import com.renrifen.editorsub.databinding.VideoCompositeItemBindingImpl;
import com.renrifen.editorsub.databinding.VideoFormatConversionItemBindingImpl;
import com.renrifen.editorsub.databinding.WordToPdfItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once in static initializers, so all
 * instances share the same lookups. The four tables must agree. Each layout needs an internal id
 * constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method for its id range,
 * and a tag entry in InnerLayoutIdLookup. Without all of these, that layout yields a null binding
 * or a 0 layout id in one direction.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run contiguously from 1 to 53. They must stay positive because
   * INTERNAL_LAYOUT_ID_LOOKUP reports a missing key as 0, which getDataBinder reads as a layout it
   * does not own. They must also stay unique, since the switch statements use them as case labels
   * and duplicate labels do not compile.
   */
  private static final int LAYOUT_ACTIVITYEDITMUSICSELECTTAB = 1;

  private static final int LAYOUT_ACTIVITYEXTRACTVIDEOMUSIC = 2;

  private static final int LAYOUT_ACTIVITYHOMEBANNERITEM = 3;

  private static final int LAYOUT_ACTIVITYIMAGETOVIDEOSETTING = 4;

  private static final int LAYOUT_ACTIVITYLAUNCH = 5;

  private static final int LAYOUT_ACTIVITYLISTADDSUBTITLE = 6;

  private static final int LAYOUT_ACTIVITYLISTADDTEXT = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMUSICSELECT = 9;

  private static final int LAYOUT_ACTIVITYMUSICSELECTTAB = 10;

  private static final int LAYOUT_ACTIVITYPAY = 11;

  private static final int LAYOUT_ACTIVITYPRIVATESETTING = 12;

  private static final int LAYOUT_ACTIVITYPRODUCTIONLIST = 13;

  private static final int LAYOUT_ACTIVITYSETTINGVIDEOCOVER = 14;

  private static final int LAYOUT_ACTIVITYSHORTVIDEOCLEARWATERMARK = 15;

  private static final int LAYOUT_ACTIVITYSHORTVIDEOPARSE = 16;

  private static final int LAYOUT_ACTIVITYVIDEOAUDIOCHANGE = 17;

  private static final int LAYOUT_ACTIVITYVIDEOBOXBLUR = 18;

  private static final int LAYOUT_ACTIVITYVIDEOCOMPOSITE = 19;

  private static final int LAYOUT_ACTIVITYVIDEOCOMPOSITEPREVIEW = 20;

  private static final int LAYOUT_ACTIVITYVIDEOCOMPRESS = 21;

  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 22;

  private static final int LAYOUT_ACTIVITYVIDEODUBBING = 23;

  private static final int LAYOUT_ACTIVITYVIDEOEDIT = 24;

  private static final int LAYOUT_ACTIVITYVIDEOEDITCLIP = 25;

  private static final int LAYOUT_ACTIVITYVIDEOEDITSUCCESS = 26;

  private static final int LAYOUT_ACTIVITYVIDEOFORMATCONVERSION = 27;

  private static final int LAYOUT_ACTIVITYVIDEOGRAFFITI = 28;

  private static final int LAYOUT_ACTIVITYVIDEOTOGIF = 29;

  private static final int LAYOUT_ACTIVITYVIDEOTOGIFSUCCESS = 30;

  private static final int LAYOUT_ACTIVITYVIDEOTOMP3 = 31;

  private static final int LAYOUT_ACTIVITYWATERMARKCLEAR = 32;

  private static final int LAYOUT_ACTIVITYWORDFILEPREVIEW = 33;

  private static final int LAYOUT_ACTIVITYWORDTOPDF = 34;

  /**
   * The numbering follows the alphabetical order of the layout names, so after the activity
   * layouts it continues with the dialog, fragment and item layouts.
   */
  private static final int LAYOUT_ADDLISTSUBTITLE = 35;

  private static final int LAYOUT_DIALOGMUSICAUDIOSETTING = 36;

  private static final int LAYOUT_DIALOGMUSICCLIP = 37;

  private static final int LAYOUT_FRAGMENTHOME = 38;

  private static final int LAYOUT_FRAGMENTHOME2 = 39;

  private static final int LAYOUT_FRAGMENTHOME3 = 40;

  private static final int LAYOUT_FRAGMENTMY = 41;

  private static final int LAYOUT_FRAGMENTONLINEMUSIC = 42;

  private static final int LAYOUT_FRAGMENTSEARCHONLINEMUSIC = 43;

  private static final int LAYOUT_FRAGMENTVIDEOPRODUCATION = 44;

  private static final int LAYOUT_IMAGEEDITOPTLAYOUT = 45;

  private static final int LAYOUT_RECORDSCREENVIDEOCHILD = 46;

  private static final int LAYOUT_RECORDSCREENVIDEOGROUP = 47;

  private static final int LAYOUT_RECORDSCREENSHOTCHILD = 48;

  private static final int LAYOUT_SELCOVERITEM = 49;

  /**
   * Id 50 is the last one served by internalGetViewDataBinding0. getDataBinder divides (id - 1) by
   * 50, so id 50 gives 49 / 50 = 0, while id 51 gives 50 / 50 = 1.
   */
  private static final int LAYOUT_STICKERFRAGMENTGALLERY = 50;

  /**
   * Ids 51 to 53 fall in the second group and are built only by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_VIDEOCOMPOSITEITEM = 51;

  private static final int LAYOUT_VIDEOFORMATCONVERSIONITEM = 52;

  /**
   * 53 is the highest id. A layout numbered 101 or above would need a third group, because
   * getDataBinder's switch handles only quotients 0 and 1 and returns null for any other.
   */
  private static final int LAYOUT_WORDTOPDFITEM = 53;

  /**
   * Translates R.layout resource ids, which are large and scattered, into the dense internal ids
   * above, so the switch methods can use small case labels. It is sized for the 53 entries put in
   * the static block. SparseIntArray.get returns 0 for any key that was never put, and that 0 is
   * how layouts outside this table are told apart.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. Each
    // put pairs a layout with its own constant. A layout left out here is never bound by this
    // mapper, even if its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_music_select_tab, LAYOUT_ACTIVITYEDITMUSICSELECTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_video_music, LAYOUT_ACTIVITYEXTRACTVIDEOMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_banner_item, LAYOUT_ACTIVITYHOMEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_to_video_setting, LAYOUT_ACTIVITYIMAGETOVIDEOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_add_subtitle, LAYOUT_ACTIVITYLISTADDSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_add_text, LAYOUT_ACTIVITYLISTADDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_select, LAYOUT_ACTIVITYMUSICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_select_tab, LAYOUT_ACTIVITYMUSICSELECTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_setting, LAYOUT_ACTIVITYPRIVATESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_production_list, LAYOUT_ACTIVITYPRODUCTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_video_cover, LAYOUT_ACTIVITYSETTINGVIDEOCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_video_clear_watermark, LAYOUT_ACTIVITYSHORTVIDEOCLEARWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_video_parse, LAYOUT_ACTIVITYSHORTVIDEOPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_audio_change, LAYOUT_ACTIVITYVIDEOAUDIOCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_boxblur, LAYOUT_ACTIVITYVIDEOBOXBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_composite, LAYOUT_ACTIVITYVIDEOCOMPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_composite_preview, LAYOUT_ACTIVITYVIDEOCOMPOSITEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_compress, LAYOUT_ACTIVITYVIDEOCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_dubbing, LAYOUT_ACTIVITYVIDEODUBBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit, LAYOUT_ACTIVITYVIDEOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit_clip, LAYOUT_ACTIVITYVIDEOEDITCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit_success, LAYOUT_ACTIVITYVIDEOEDITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_format_conversion, LAYOUT_ACTIVITYVIDEOFORMATCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_graffiti, LAYOUT_ACTIVITYVIDEOGRAFFITI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_gif, LAYOUT_ACTIVITYVIDEOTOGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_gif_success, LAYOUT_ACTIVITYVIDEOTOGIFSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_mp3, LAYOUT_ACTIVITYVIDEOTOMP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watermark_clear, LAYOUT_ACTIVITYWATERMARKCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_file_preview, LAYOUT_ACTIVITYWORDFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_to_pdf, LAYOUT_ACTIVITYWORDTOPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_list_subtitle, LAYOUT_ADDLISTSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music_audio_setting, LAYOUT_DIALOGMUSICAUDIOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music_clip, LAYOUT_DIALOGMUSICCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home3, LAYOUT_FRAGMENTHOME3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_music, LAYOUT_FRAGMENTONLINEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_online_music, LAYOUT_FRAGMENTSEARCHONLINEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_producation, LAYOUT_FRAGMENTVIDEOPRODUCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_edit_opt_layout, LAYOUT_IMAGEEDITOPTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_screen_video_child, LAYOUT_RECORDSCREENVIDEOCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_screen_video_group, LAYOUT_RECORDSCREENVIDEOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_screenshot_child, LAYOUT_RECORDSCREENSHOTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sel_cover_item, LAYOUT_SELCOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_fragment_gallery, LAYOUT_STICKERFRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_composite_item, LAYOUT_VIDEOCOMPOSITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_format_conversion_item, LAYOUT_VIDEOFORMATCONVERSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.word_to_pdf_item, LAYOUT_WORDTOPDFITEM);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts the view only when its tag
   * equals the literal for that layout, and then constructs the binding class from the component
   * and the view. Any other tag for a known id throws IllegalArgumentException quoting the tag
   * received. Writing the test as literal.equals(tag) lets a tag of any type be compared without a
   * cast; a non-String tag simply fails the match. An id with no case here returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYEDITMUSICSELECTTAB: {
        // Example: inflating activity_edit_music_select_tab gives internal id 1. A root tag of
        // "layout/activity_edit_music_select_tab_0" yields ActivityEditMusicSelectTabBindingImpl.
        // A tag such as "layout/activity_main_0" on that same view throws instead of building the
        // wrong binding.
        if ("layout/activity_edit_music_select_tab_0".equals(tag)) {
          return new ActivityEditMusicSelectTabBindingImpl(component, view);
        }
        // Throwing rather than returning null keeps a mismatched view from being handed back
        // unbound. The message names the expected layout and shows the tag that was found.
        throw new IllegalArgumentException("The tag for activity_edit_music_select_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTRACTVIDEOMUSIC: {
        if ("layout/activity_extract_video_music_0".equals(tag)) {
          return new ActivityExtractVideoMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_extract_video_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEBANNERITEM: {
        if ("layout/activity_home_banner_item_0".equals(tag)) {
          return new ActivityHomeBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGETOVIDEOSETTING: {
        if ("layout/activity_image_to_video_setting_0".equals(tag)) {
          return new ActivityImageToVideoSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_to_video_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCH: {
        if ("layout/activity_launch_0".equals(tag)) {
          return new ActivityLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTADDSUBTITLE: {
        if ("layout/activity_list_add_subtitle_0".equals(tag)) {
          return new ActivityListAddSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_add_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTADDTEXT: {
        if ("layout/activity_list_add_text_0".equals(tag)) {
          return new ActivityListAddTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_add_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUSICSELECT: {
        if ("layout/activity_music_select_0".equals(tag)) {
          return new ActivityMusicSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUSICSELECTTAB: {
        if ("layout/activity_music_select_tab_0".equals(tag)) {
          return new ActivityMusicSelectTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_select_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAY: {
        if ("layout/activity_pay_0".equals(tag)) {
          return new ActivityPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVATESETTING: {
        if ("layout/activity_private_setting_0".equals(tag)) {
          return new ActivityPrivateSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_private_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTIONLIST: {
        if ("layout/activity_production_list_0".equals(tag)) {
          return new ActivityProductionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_production_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGVIDEOCOVER: {
        if ("layout/activity_setting_video_cover_0".equals(tag)) {
          return new ActivitySettingVideoCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_video_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHORTVIDEOCLEARWATERMARK: {
        if ("layout/activity_short_video_clear_watermark_0".equals(tag)) {
          return new ActivityShortVideoClearWatermarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_video_clear_watermark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHORTVIDEOPARSE: {
        if ("layout/activity_short_video_parse_0".equals(tag)) {
          return new ActivityShortVideoParseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_video_parse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOAUDIOCHANGE: {
        if ("layout/activity_video_audio_change_0".equals(tag)) {
          return new ActivityVideoAudioChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_audio_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOBOXBLUR: {
        if ("layout/activity_video_boxblur_0".equals(tag)) {
          return new ActivityVideoBoxblurBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_boxblur is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCOMPOSITE: {
        if ("layout/activity_video_composite_0".equals(tag)) {
          return new ActivityVideoCompositeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_composite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCOMPOSITEPREVIEW: {
        if ("layout/activity_video_composite_preview_0".equals(tag)) {
          return new ActivityVideoCompositePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_composite_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCOMPRESS: {
        if ("layout/activity_video_compress_0".equals(tag)) {
          return new ActivityVideoCompressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_compress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEODETAIL: {
        if ("layout/activity_video_detail_0".equals(tag)) {
          return new ActivityVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEODUBBING: {
        if ("layout/activity_video_dubbing_0".equals(tag)) {
          return new ActivityVideoDubbingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_dubbing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOEDIT: {
        if ("layout/activity_video_edit_0".equals(tag)) {
          return new ActivityVideoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOEDITCLIP: {
        if ("layout/activity_video_edit_clip_0".equals(tag)) {
          return new ActivityVideoEditClipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_edit_clip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOEDITSUCCESS: {
        if ("layout/activity_video_edit_success_0".equals(tag)) {
          return new ActivityVideoEditSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_edit_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOFORMATCONVERSION: {
        if ("layout/activity_video_format_conversion_0".equals(tag)) {
          return new ActivityVideoFormatConversionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_format_conversion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOGRAFFITI: {
        if ("layout/activity_video_graffiti_0".equals(tag)) {
          return new ActivityVideoGraffitiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_graffiti is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOTOGIF: {
        if ("layout/activity_video_to_gif_0".equals(tag)) {
          return new ActivityVideoToGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_to_gif is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOTOGIFSUCCESS: {
        if ("layout/activity_video_to_gif_success_0".equals(tag)) {
          return new ActivityVideoToGifSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_to_gif_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOTOMP3: {
        if ("layout/activity_video_to_mp3_0".equals(tag)) {
          return new ActivityVideoToMp3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_to_mp3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWATERMARKCLEAR: {
        if ("layout/activity_watermark_clear_0".equals(tag)) {
          return new ActivityWatermarkClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watermark_clear is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORDFILEPREVIEW: {
        if ("layout/activity_word_file_preview_0".equals(tag)) {
          return new ActivityWordFilePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_word_file_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORDTOPDF: {
        if ("layout/activity_word_to_pdf_0".equals(tag)) {
          return new ActivityWordToPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_word_to_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDLISTSUBTITLE: {
        if ("layout/add_list_subtitle_0".equals(tag)) {
          return new AddListSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_list_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMUSICAUDIOSETTING: {
        if ("layout/dialog_music_audio_setting_0".equals(tag)) {
          return new DialogMusicAudioSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_music_audio_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMUSICCLIP: {
        if ("layout/dialog_music_clip_0".equals(tag)) {
          return new DialogMusicClipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_music_clip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME2: {
        if ("layout/fragment_home2_0".equals(tag)) {
          return new FragmentHome2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME3: {
        if ("layout/fragment_home3_0".equals(tag)) {
          return new FragmentHome3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONLINEMUSIC: {
        if ("layout/fragment_online_music_0".equals(tag)) {
          return new FragmentOnlineMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHONLINEMUSIC: {
        if ("layout/fragment_search_online_music_0".equals(tag)) {
          return new FragmentSearchOnlineMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_online_music is invalid. Received: " + tag);
      }
      // fragment_video_producation is used as spelled here. The tag literal, the binding class
      // name and the R.layout name must all match that spelling exactly, or this case throws for
      // the layout's own views.
      case  LAYOUT_FRAGMENTVIDEOPRODUCATION: {
        if ("layout/fragment_video_producation_0".equals(tag)) {
          return new FragmentVideoProducationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_producation is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEEDITOPTLAYOUT: {
        if ("layout/image_edit_opt_layout_0".equals(tag)) {
          return new ImageEditOptLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_edit_opt_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDSCREENVIDEOCHILD: {
        if ("layout/record_screen_video_child_0".equals(tag)) {
          return new RecordScreenVideoChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_screen_video_child is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDSCREENVIDEOGROUP: {
        if ("layout/record_screen_video_group_0".equals(tag)) {
          return new RecordScreenVideoGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_screen_video_group is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDSCREENSHOTCHILD: {
        if ("layout/record_screenshot_child_0".equals(tag)) {
          return new RecordScreenshotChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_screenshot_child is invalid. Received: " + tag);
      }
      case  LAYOUT_SELCOVERITEM: {
        if ("layout/sel_cover_item_0".equals(tag)) {
          return new SelCoverItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sel_cover_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STICKERFRAGMENTGALLERY: {
        if ("layout/sticker_fragment_gallery_0".equals(tag)) {
          return new StickerFragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker_fragment_gallery is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. getDataBinder routes only ids 1 to
    // 50 here, and each of them has a case, so in that flow the method either returns a binding or
    // throws.
    return null;
  }

  /**
   * Applies the same tag check as internalGetViewDataBinding0, for internal ids 51 to 53, the item
   * layouts of the second group.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_VIDEOCOMPOSITEITEM: {
        if ("layout/video_composite_item_0".equals(tag)) {
          return new VideoCompositeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_composite_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFORMATCONVERSIONITEM: {
        if ("layout/video_format_conversion_item_0".equals(tag)) {
          return new VideoFormatConversionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_format_conversion_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WORDTOPDFITEM: {
        if ("layout/word_to_pdf_item_0".equals(tag)) {
          return new WordToPdfItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for word_to_pdf_item is invalid. Received: " + tag);
      }
    }
    // Returns null for any id other than 51, 52 or 53. Its only caller is getDataBinder, after
    // that method's range split.
    return null;
  }

  /**
   * Resolves a binding for a single inflated root view in three steps: translate layoutId to an
   * internal id, require a tag on the view, then pick the switch method by range. A layoutId this
   * mapper does not own gets internal id 0 and returns null without the view's tag being read. A
   * known layout whose view has no tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Zero here means layoutId was never put in INTERNAL_LAYOUT_ID_LOOKUP.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so this method never requires a
      // tag on views of other layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag cannot be matched against its expected string. The method
        // therefore fails early with a generic RuntimeException instead of reaching the switch
        // methods' IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Worked examples: id 1 gives (1 - 1) / 50 = 0 and id 50 gives 49 / 50 = 0, so both go to
        // the first method; id 53 gives 52 / 50 = 1 and goes to the second. Integer division
        // truncates, and since the id is at least 1 here, the quotient is never negative.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts not in the lookup and for any quotient without a case.
    return null;
  }

  /**
   * Multi-view form, taking several root views for one layout. A null or empty array returns null
   * at once. For a layout this mapper knows, the first view must carry a tag or a RuntimeException
   * is thrown. No switch method is called here, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first because views[0] is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the R.layout id. The nested class
   * InnerLayoutIdLookup is initialized the first time this method reads its map. The 53-entry
   * table is therefore built on first use, not when DataBinderMapperImpl itself is loaded.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null gives 0, the same result as an unknown tag, so callers can test for 0 either way.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a tag absent from the map is
    // turned into 0 explicitly. Example: "layout/activity_pay_0" returns R.layout.activity_pay,
    // while a tag that is not a key returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name through InnerBrLookup. SparseArray.get returns null
   * for an id with no entry, so any value other than 0, 1 or 2 gives null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is applied, so a null from the lookup passes straight to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, holding five new mapper instances: the base-adapters mapper
   * from the data-binding library and one mapper from each of four other packages. The list is
   * sized for exactly these five and keeps the order of the add calls. This class never searches
   * the list itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.library.DataBinderMapperImpl());
    result.add(new com.cydadex.pay.DataBinderMapperImpl());
    result.add(new com.belralix.videoclipeditviewtest.DataBinderMapperImpl());
    result.add(new com.xiaowu.privacyagreement.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for bindable-property ids, keyed by id. Being a nested static class, its map is built
   * the first time convertBrIdToString reads it, and it is sized for its three entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all", the name the data-binding library uses for a change to every property
      // at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "isBlackTitle");
      sKeys.put(2, "mViewModel");
    }
  }

  /**
   * Maps each tag string "layout/<name>_0" to the R.layout id of that layout, the inverse of the
   * tag checks in the switch methods. Its keys must match the literals in those checks exactly. A
   * tag that differs in one place would pass in one direction and fail in the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each put uses this package's fully qualified R class, which gives the same resource ids
      // that INTERNAL_LAYOUT_ID_LOOKUP is keyed by. So an id returned by getLayoutId, passed back
      // into getDataBinder, lands on the same layout and the same tag check.
      sKeys.put("layout/activity_edit_music_select_tab_0", com.renrifen.editorsub.R.layout.activity_edit_music_select_tab);
      sKeys.put("layout/activity_extract_video_music_0", com.renrifen.editorsub.R.layout.activity_extract_video_music);
      sKeys.put("layout/activity_home_banner_item_0", com.renrifen.editorsub.R.layout.activity_home_banner_item);
      sKeys.put("layout/activity_image_to_video_setting_0", com.renrifen.editorsub.R.layout.activity_image_to_video_setting);
      sKeys.put("layout/activity_launch_0", com.renrifen.editorsub.R.layout.activity_launch);
      sKeys.put("layout/activity_list_add_subtitle_0", com.renrifen.editorsub.R.layout.activity_list_add_subtitle);
      sKeys.put("layout/activity_list_add_text_0", com.renrifen.editorsub.R.layout.activity_list_add_text);
      sKeys.put("layout/activity_main_0", com.renrifen.editorsub.R.layout.activity_main);
      sKeys.put("layout/activity_music_select_0", com.renrifen.editorsub.R.layout.activity_music_select);
      sKeys.put("layout/activity_music_select_tab_0", com.renrifen.editorsub.R.layout.activity_music_select_tab);
      sKeys.put("layout/activity_pay_0", com.renrifen.editorsub.R.layout.activity_pay);
      sKeys.put("layout/activity_private_setting_0", com.renrifen.editorsub.R.layout.activity_private_setting);
      sKeys.put("layout/activity_production_list_0", com.renrifen.editorsub.R.layout.activity_production_list);
      sKeys.put("layout/activity_setting_video_cover_0", com.renrifen.editorsub.R.layout.activity_setting_video_cover);
      sKeys.put("layout/activity_short_video_clear_watermark_0", com.renrifen.editorsub.R.layout.activity_short_video_clear_watermark);
      sKeys.put("layout/activity_short_video_parse_0", com.renrifen.editorsub.R.layout.activity_short_video_parse);
      sKeys.put("layout/activity_video_audio_change_0", com.renrifen.editorsub.R.layout.activity_video_audio_change);
      sKeys.put("layout/activity_video_boxblur_0", com.renrifen.editorsub.R.layout.activity_video_boxblur);
      sKeys.put("layout/activity_video_composite_0", com.renrifen.editorsub.R.layout.activity_video_composite);
      sKeys.put("layout/activity_video_composite_preview_0", com.renrifen.editorsub.R.layout.activity_video_composite_preview);
      sKeys.put("layout/activity_video_compress_0", com.renrifen.editorsub.R.layout.activity_video_compress);
      sKeys.put("layout/activity_video_detail_0", com.renrifen.editorsub.R.layout.activity_video_detail);
      sKeys.put("layout/activity_video_dubbing_0", com.renrifen.editorsub.R.layout.activity_video_dubbing);
      sKeys.put("layout/activity_video_edit_0", com.renrifen.editorsub.R.layout.activity_video_edit);
      sKeys.put("layout/activity_video_edit_clip_0", com.renrifen.editorsub.R.layout.activity_video_edit_clip);
      sKeys.put("layout/activity_video_edit_success_0", com.renrifen.editorsub.R.layout.activity_video_edit_success);
      sKeys.put("layout/activity_video_format_conversion_0", com.renrifen.editorsub.R.layout.activity_video_format_conversion);
      sKeys.put("layout/activity_video_graffiti_0", com.renrifen.editorsub.R.layout.activity_video_graffiti);
      sKeys.put("layout/activity_video_to_gif_0", com.renrifen.editorsub.R.layout.activity_video_to_gif);
      sKeys.put("layout/activity_video_to_gif_success_0", com.renrifen.editorsub.R.layout.activity_video_to_gif_success);
      sKeys.put("layout/activity_video_to_mp3_0", com.renrifen.editorsub.R.layout.activity_video_to_mp3);
      sKeys.put("layout/activity_watermark_clear_0", com.renrifen.editorsub.R.layout.activity_watermark_clear);
      sKeys.put("layout/activity_word_file_preview_0", com.renrifen.editorsub.R.layout.activity_word_file_preview);
      sKeys.put("layout/activity_word_to_pdf_0", com.renrifen.editorsub.R.layout.activity_word_to_pdf);
      sKeys.put("layout/add_list_subtitle_0", com.renrifen.editorsub.R.layout.add_list_subtitle);
      sKeys.put("layout/dialog_music_audio_setting_0", com.renrifen.editorsub.R.layout.dialog_music_audio_setting);
      sKeys.put("layout/dialog_music_clip_0", com.renrifen.editorsub.R.layout.dialog_music_clip);
      sKeys.put("layout/fragment_home_0", com.renrifen.editorsub.R.layout.fragment_home);
      sKeys.put("layout/fragment_home2_0", com.renrifen.editorsub.R.layout.fragment_home2);
      sKeys.put("layout/fragment_home3_0", com.renrifen.editorsub.R.layout.fragment_home3);
      sKeys.put("layout/fragment_my_0", com.renrifen.editorsub.R.layout.fragment_my);
      sKeys.put("layout/fragment_online_music_0", com.renrifen.editorsub.R.layout.fragment_online_music);
      sKeys.put("layout/fragment_search_online_music_0", com.renrifen.editorsub.R.layout.fragment_search_online_music);
      sKeys.put("layout/fragment_video_producation_0", com.renrifen.editorsub.R.layout.fragment_video_producation);
      sKeys.put("layout/image_edit_opt_layout_0", com.renrifen.editorsub.R.layout.image_edit_opt_layout);
      sKeys.put("layout/record_screen_video_child_0", com.renrifen.editorsub.R.layout.record_screen_video_child);
      sKeys.put("layout/record_screen_video_group_0", com.renrifen.editorsub.R.layout.record_screen_video_group);
      sKeys.put("layout/record_screenshot_child_0", com.renrifen.editorsub.R.layout.record_screenshot_child);
      sKeys.put("layout/sel_cover_item_0", com.renrifen.editorsub.R.layout.sel_cover_item);
      sKeys.put("layout/sticker_fragment_gallery_0", com.renrifen.editorsub.R.layout.sticker_fragment_gallery);
      sKeys.put("layout/video_composite_item_0", com.renrifen.editorsub.R.layout.video_composite_item);
      sKeys.put("layout/video_format_conversion_item_0", com.renrifen.editorsub.R.layout.video_format_conversion_item);
      sKeys.put("layout/word_to_pdf_item_0", com.renrifen.editorsub.R.layout.word_to_pdf_item);
    }
  }
}
