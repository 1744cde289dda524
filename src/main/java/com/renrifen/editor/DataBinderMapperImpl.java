/*
 * Turns Android layout resource ids and layout tag strings into generated binding objects for this
 * module's 53 data-bound layouts, and names the binding variables and further mappers the data
 * binding library should also consult. A resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP
 * to a dense local number from 1 to 53. getDataBinder then reads the root view's tag, picks one of
 * two switch methods by blocks of fifty, and builds the matching BindingImpl only when the tag
 * string matches exactly. getLayoutId runs the reverse path, from a tag string to the resource id,
 * through a lazily built map. All tables are static, filled once in static initializers and only
 * read afterward.
 */
package com.renrifen.editor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrifen.editor.databinding.ActivityEditMusicSelectTabBindingImpl;
import com.renrifen.editor.databinding.ActivityExtractVideoMusicBindingImpl;
import com.renrifen.editor.databinding.ActivityHomeBannerItemBindingImpl;
import com.renrifen.editor.databinding.ActivityImageToVideoSettingBindingImpl;
import com.renrifen.editor.databinding.ActivityLaunchBindingImpl;
import com.renrifen.editor.databinding.ActivityListAddSubtitleBindingImpl;
import com.renrifen.editor.databinding.ActivityListAddTextBindingImpl;
import com.renrifen.editor.databinding.ActivityMainBindingImpl;
import com.renrifen.editor.databinding.ActivityMusicSelectBindingImpl;
import com.renrifen.editor.databinding.ActivityMusicSelectTabBindingImpl;
import com.renrifen.editor.databinding.ActivityPayBindingImpl;
import com.renrifen.editor.databinding.ActivityPrivateSettingBindingImpl;
import com.renrifen.editor.databinding.ActivityProductionListBindingImpl;
import com.renrifen.editor.databinding.ActivitySettingVideoCoverBindingImpl;
import com.renrifen.editor.databinding.ActivityShortVideoClearWatermarkBindingImpl;
import com.renrifen.editor.databinding.ActivityShortVideoParseBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoAudioChangeBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoBoxblurBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoCompositeBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoCompositePreviewBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoCompressBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoDetailBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoDubbingBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoEditBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoEditClipBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoEditSuccessBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoFormatConversionBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoGraffitiBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoToGifBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoToGifSuccessBindingImpl;
import com.renrifen.editor.databinding.ActivityVideoToMp3BindingImpl;
import com.renrifen.editor.databinding.ActivityWatermarkClearBindingImpl;
import com.renrifen.editor.databinding.ActivityWordFilePreviewBindingImpl;
import com.renrifen.editor.databinding.ActivityWordToPdfBindingImpl;
import com.renrifen.editor.databinding.AddListSubtitleBindingImpl;
import com.renrifen.editor.databinding.DialogMusicAudioSettingBindingImpl;
import com.renrifen.editor.databinding.DialogMusicClipBindingImpl;
import com.renrifen.editor.databinding.FragmentHome2BindingImpl;
import com.renrifen.editor.databinding.FragmentHome3BindingImpl;
import com.renrifen.editor.databinding.FragmentHomeBindingImpl;
import com.renrifen.editor.databinding.FragmentMyBindingImpl;
import com.renrifen.editor.databinding.FragmentOnlineMusicBindingImpl;
import com.renrifen.editor.databinding.FragmentSearchOnlineMusicBindingImpl;
import com.renrifen.editor.databinding.FragmentVideoProducationBindingImpl;
import com.renrifen.editor.databinding.ImageEditOptLayoutBindingImpl;
import com.renrifen.editor.databinding.RecordScreenVideoChildBindingImpl;
import com.renrifen.editor.databinding.RecordScreenVideoGroupBindingImpl;
import com.renrifen.editor.databinding.RecordScreenshotChildBindingImpl;
import com.renrifen.editor.databinding.SelCoverItemBindingImpl;
import com.renrifen.editor.databinding.StickerFragmentGalleryBindingImpl;
import com.renrifen.editor.databinding.VideoCompositeItemBindingImpl;
import com.renrifen.editor.databinding.VideoFormatConversionItemBindingImpl;
import com.renrifen.editor.databinding.WordToPdfItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper with no instance fields; every table is
 * static, so separate instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers must be unique and greater than zero, because SparseIntArray.get returns
   * 0 for an absent key and getDataBinder treats 0 as "not one of these layouts"; numbers 1 to 50
   * are served by internalGetViewDataBinding0 and 51 to 53 by internalGetViewDataBinding1.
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

  /**
   * These three constants are declared in name order but numbered 48, 46, 47; only the values
   * matter for dispatch, and 48 still falls in the first block, so its case belongs in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_RECORDSCREENSHOTCHILD = 48;

  private static final int LAYOUT_RECORDSCREENVIDEOCHILD = 46;

  private static final int LAYOUT_RECORDSCREENVIDEOGROUP = 47;

  private static final int LAYOUT_SELCOVERITEM = 49;

  /**
   * 50 is the highest number the first switch serves: (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_STICKERFRAGMENTGALLERY = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so its case has to sit in
   * internalGetViewDataBinding1, not in the first switch.
   */
  private static final int LAYOUT_VIDEOCOMPOSITEITEM = 51;

  private static final int LAYOUT_VIDEOFORMATCONVERSIONITEM = 52;

  /**
   * 53 is the highest local number; getDataBinder's block arithmetic gives (53 - 1) / 50 = 1,
   * still within the two blocks it handles.
   */
  private static final int LAYOUT_WORDTOPDFITEM = 53;

  /**
   * Maps R.layout resource ids, which are large generated ints, to the small local numbers above;
   * sized for the 53 entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Each put pairs one layout resource with one local number; a layout left out of this block
    // makes getDataBinder return null for it even though a switch case for its number exists.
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
    // The screenshot-child layout maps to 48, after the two record-screen video layouts at 46 and
    // 47, although its put comes last of the three.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_screenshot_child, LAYOUT_RECORDSCREENSHOTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sel_cover_item, LAYOUT_SELCOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_fragment_gallery, LAYOUT_STICKERFRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_composite_item, LAYOUT_VIDEOCOMPOSITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_format_conversion_item, LAYOUT_VIDEOFORMATCONVERSIONITEM);
    // After this block the array holds 53 keys; nothing in this class writes to it again, so later
    // lookups only read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.word_to_pdf_item, LAYOUT_WORDTOPDFITEM);
  }

  /**
   * Builds the binding for local numbers 1 through 50. Each case checks that the root view's tag
   * equals "layout/<name>_0" and, if so, constructs that layout's BindingImpl around the given
   * component and view; a mismatched tag throws IllegalArgumentException naming the expected
   * layout and the tag received. A number with no case falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYEDITMUSICSELECTTAB: {
        // The literal sits on the left of equals so a tag that is not a String just fails the
        // check instead of throwing; a null tag never arrives here because getDataBinder rejects
        // it first.
        if ("layout/activity_edit_music_select_tab_0".equals(tag)) {
          return new ActivityEditMusicSelectTabBindingImpl(component, view);
        }
        // Example: a view tagged "layout/activity_main_0" passed with local number 1 ends here,
        // and the message quotes that received tag, which helps spot a view inflated from another
        // layout.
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
      // Tags for activity_music_select and activity_music_select_tab differ only by the "_tab"
      // part, and equals is exact, so neither case accepts the other's views.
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
      // Exact matching also keeps this case apart from fragment_home: "layout/fragment_home_0"
      // does not satisfy it, and the reverse holds for the case above.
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
      // The screenshot-child case has number 48 but follows 46 and 47 here; switch dispatch goes
      // by value, so the order of cases makes no difference.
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
      // Last case of the first block, number 50; a new layout numbered 50 or lower needs its case
      // in this switch.
      case  LAYOUT_STICKERFRAGMENTGALLERY: {
        if ("layout/sticker_fragment_gallery_0".equals(tag)) {
          return new StickerFragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker_fragment_gallery is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case in this switch; every number from 1 to 50 has one
    // above, so getDataBinder only gets this null for ids outside that range.
    return null;
  }

  /**
   * Second block for local numbers 51 to 53, so each switch method covers at most fifty numbers;
   * it keeps the same exact tag check and the same exception on a mismatch as the first block.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first of this block: getDataBinder computes (51 - 1) / 50 = 1 for it and
      // sends it here.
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
      // Number 53, the highest one; a layout numbered 54 would need a case here plus an entry in
      // INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup, and it would still land in this block
      // because (54 - 1) / 50 = 1.
      case  LAYOUT_WORDTOPDFITEM: {
        if ("layout/word_to_pdf_item_0".equals(tag)) {
          return new WordToPdfItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for word_to_pdf_item is invalid. Received: " + tag);
      }
    }
    // Returned for numbers without a case here; each of 51, 52 and 53 has one, so this holds only
    // for ids getDataBinder never routes to this block.
    return null;
  }

  /**
   * Single-root path: resource id to local number, tag check, block choice, then construction of
   * the binding. It returns null when the layout id is not in this module's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, so an id from another module or an unknown id
    // yields 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of these; a known layout whose
      // root view has no tag fails fast with a RuntimeException rather than reaching a case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 keeps multiples of fifty in the lower block. Example: local 1 gives 0 / 50 =
      // 0, local 50 gives 49 / 50 = 0, local 51 gives 50 / 50 = 1, local 53 gives 52 / 50 = 1.
      int previousGroupId = (localizedLayoutId - 1) / 50;
      // Local numbers never exceed 53, so only groups 0 and 1 occur; any other group would fall
      // through to the final return null.
      switch(previousGroupId) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also the result for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts whose root consists of several views. It looks up the local number and
   * requires the first view to carry a tag, but no branch constructs a binding, so each path ends
   * by returning null or by throwing the RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null array or an empty one returns null before any lookup, so views[0] below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; 0 means the layout is not one of this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views in the array are never
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag such as "layout/activity_pay_0" to R.layout.activity_pay.
   * Null or unknown tags return 0, the same not-found value the SparseIntArray lookups use.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here runs its static initializer, so the 53-entry
    // map is built on first use rather than when this mapper's class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values; testing for null before unboxing keeps an unknown tag from
    // causing a NullPointerException and turns it into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable index to its name through InnerBrLookup; SparseArray.get returns null
   * for an index other than 0, 1 or 2, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call holding five freshly constructed mappers: the base adapters
   * mapper from the androidx data binding library and four mappers from other packages of the
   * application. The list capacity of 5 matches the adds, so the ArrayList does not grow.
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
   * Index-to-name table for binding variables, loaded lazily on the first convertBrIdToString
   * call; index 0 is "_all" and indices 1 and 2 name the two variables "isBlackTitle" and
   * "mViewModel".
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 3 equals the three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isBlackTitle");
      sKeys.put(2, "mViewModel");
    }
  }

  /**
   * Tag-to-resource-id map that backs getLayoutId, kept in a nested class so it is built only when
   * first needed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key must match the literal in its switch case character for character; otherwise
     * getLayoutId and getDataBinder would disagree about which tag belongs to a layout. Initial
     * capacity 53 is the number of puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Every tag follows "layout/" + layout name + "_0", the same form the switch cases compare
      // the root view's tag against.
      sKeys.put("layout/activity_edit_music_select_tab_0", R.layout.activity_edit_music_select_tab);
      sKeys.put("layout/activity_extract_video_music_0", R.layout.activity_extract_video_music);
      sKeys.put("layout/activity_home_banner_item_0", R.layout.activity_home_banner_item);
      sKeys.put("layout/activity_image_to_video_setting_0", R.layout.activity_image_to_video_setting);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      sKeys.put("layout/activity_list_add_subtitle_0", R.layout.activity_list_add_subtitle);
      sKeys.put("layout/activity_list_add_text_0", R.layout.activity_list_add_text);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_music_select_0", R.layout.activity_music_select);
      sKeys.put("layout/activity_music_select_tab_0", R.layout.activity_music_select_tab);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_private_setting_0", R.layout.activity_private_setting);
      sKeys.put("layout/activity_production_list_0", R.layout.activity_production_list);
      sKeys.put("layout/activity_setting_video_cover_0", R.layout.activity_setting_video_cover);
      sKeys.put("layout/activity_short_video_clear_watermark_0", R.layout.activity_short_video_clear_watermark);
      sKeys.put("layout/activity_short_video_parse_0", R.layout.activity_short_video_parse);
      sKeys.put("layout/activity_video_audio_change_0", R.layout.activity_video_audio_change);
      sKeys.put("layout/activity_video_boxblur_0", R.layout.activity_video_boxblur);
      sKeys.put("layout/activity_video_composite_0", R.layout.activity_video_composite);
      sKeys.put("layout/activity_video_composite_preview_0", R.layout.activity_video_composite_preview);
      sKeys.put("layout/activity_video_compress_0", R.layout.activity_video_compress);
      sKeys.put("layout/activity_video_detail_0", R.layout.activity_video_detail);
      sKeys.put("layout/activity_video_dubbing_0", R.layout.activity_video_dubbing);
      sKeys.put("layout/activity_video_edit_0", R.layout.activity_video_edit);
      sKeys.put("layout/activity_video_edit_clip_0", R.layout.activity_video_edit_clip);
      sKeys.put("layout/activity_video_edit_success_0", R.layout.activity_video_edit_success);
      sKeys.put("layout/activity_video_format_conversion_0", R.layout.activity_video_format_conversion);
      sKeys.put("layout/activity_video_graffiti_0", R.layout.activity_video_graffiti);
      sKeys.put("layout/activity_video_to_gif_0", R.layout.activity_video_to_gif);
      sKeys.put("layout/activity_video_to_gif_success_0", R.layout.activity_video_to_gif_success);
      sKeys.put("layout/activity_video_to_mp3_0", R.layout.activity_video_to_mp3);
      sKeys.put("layout/activity_watermark_clear_0", R.layout.activity_watermark_clear);
      sKeys.put("layout/activity_word_file_preview_0", R.layout.activity_word_file_preview);
      sKeys.put("layout/activity_word_to_pdf_0", R.layout.activity_word_to_pdf);
      sKeys.put("layout/add_list_subtitle_0", R.layout.add_list_subtitle);
      sKeys.put("layout/dialog_music_audio_setting_0", R.layout.dialog_music_audio_setting);
      sKeys.put("layout/dialog_music_clip_0", R.layout.dialog_music_clip);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home2_0", R.layout.fragment_home2);
      sKeys.put("layout/fragment_home3_0", R.layout.fragment_home3);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_online_music_0", R.layout.fragment_online_music);
      sKeys.put("layout/fragment_search_online_music_0", R.layout.fragment_search_online_music);
      sKeys.put("layout/fragment_video_producation_0", R.layout.fragment_video_producation);
      sKeys.put("layout/image_edit_opt_layout_0", R.layout.image_edit_opt_layout);
      sKeys.put("layout/record_screen_video_child_0", R.layout.record_screen_video_child);
      sKeys.put("layout/record_screen_video_group_0", R.layout.record_screen_video_group);
      sKeys.put("layout/record_screenshot_child_0", R.layout.record_screenshot_child);
      sKeys.put("layout/sel_cover_item_0", R.layout.sel_cover_item);
      sKeys.put("layout/sticker_fragment_gallery_0", R.layout.sticker_fragment_gallery);
      sKeys.put("layout/video_composite_item_0", R.layout.video_composite_item);
      sKeys.put("layout/video_format_conversion_item_0", R.layout.video_format_conversion_item);
      sKeys.put("layout/word_to_pdf_item_0", R.layout.word_to_pdf_item);
    }
  }
}
