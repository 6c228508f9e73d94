/*
 * Resolves data-binding lookups for the app's layouts: getLayoutId turns a view tag string into a
 * layout resource ID, getDataBinder turns that ID plus the inflated view into the matching
 * generated binding object, and convertBrIdToString turns a numeric BR property ID back into its
 * name. The first two chain together; for example, the tag "layout/header_0" yields
 * R.layout.header, which then selects HeaderBinding.bind. The name table in InnerBrLookup is
 * indexed by the same numbers as the constants in BR, so the two must stay in step. Unknown input
 * yields null or 0.
 */
package android.databinding;

import android.view.View;

import com.velnobex.peace.databinding.ActivityMainBinding;
import com.velnobex.peace.databinding.ActivityYoutubeBinding;
import com.velnobex.peace.databinding.CustomTabWidgetBinding;
import com.velnobex.peace.databinding.FragmentCheckinBinding;
import com.velnobex.peace.databinding.FragmentContentsDownloadBinding;
import com.velnobex.peace.databinding.FragmentInitSettingBinding;
import com.velnobex.peace.databinding.FragmentMapBinding;
import com.velnobex.peace.databinding.FragmentMsgDetailBinding;
import com.velnobex.peace.databinding.FragmentMsgListBinding;
import com.velnobex.peace.databinding.FragmentPopupAdsBinding;
import com.velnobex.peace.databinding.FragmentPostFbBinding;
import com.velnobex.peace.databinding.FragmentQrBinding;
import com.velnobex.peace.databinding.FragmentRecommendSettingBinding;
import com.velnobex.peace.databinding.FragmentSdscanBinding;
import com.velnobex.peace.databinding.FragmentSettingsBinding;
import com.velnobex.peace.databinding.FragmentWebviewBinding;
import com.velnobex.peace.databinding.HeaderBinding;
import com.velnobex.peace.databinding.ListItemHgMenuBinding;
import com.velnobex.peace.databinding.ListItemMsgListBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;

  public DataBinderMapper() {
  }

  /**
   * Dispatches on the layout resource ID, and each case delegates to that layout's generated
   * static bind. That bind expects the view to be the root inflated from the same layout.
   * bindingComponent is passed through unchanged.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case  com.velnobex.peace.R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.activity_youtube:
        return ActivityYoutubeBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.custom_tab_widget:
        return CustomTabWidgetBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.fragment_checkin:
        return FragmentCheckinBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.fragment_contents_download:
        return FragmentContentsDownloadBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.fragment_init_setting:
        return FragmentInitSettingBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.fragment_map:
        return FragmentMapBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.fragment_msg_detail:
        return FragmentMsgDetailBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.fragment_msg_list:
        return FragmentMsgListBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.fragment_popup_ads:
        return FragmentPopupAdsBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.fragment_post_fb:
        return FragmentPostFbBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.fragment_qr:
        return FragmentQrBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.fragment_recommend_setting:
        return FragmentRecommendSettingBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.fragment_sdscan:
        return FragmentSdscanBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.fragment_settings:
        return FragmentSettingsBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.fragment_webview:
        return FragmentWebviewBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.header:
        return HeaderBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.list_item_hg_menu:
        return ListItemHgMenuBinding.bind(view, bindingComponent);
      case  com.velnobex.peace.R.layout.list_item_msg_list:
        return ListItemMsgListBinding.bind(view, bindingComponent);
    }
    // Reached for any ID not in the switch, including the 0 that getLayoutId returns when lookup
    // fails, so callers must handle a null binding.
    return null;
  }

  /**
   * This overload returns null for every input, so none of these layouts can be bound from an
   * array of root views through this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Maps a tag to a layout ID by switching on the tag's hash and then confirming with equals,
   * since different strings can share a hash. Only exact tags with the "_0" suffix match, so
   * "layout/header_1" or "header_0" returns 0.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      // 0 is never a valid resource ID, so it is the not-found result both for a null tag and for
      // an unmatched one.
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      // Each case value is the hash of the string tested inside it, so changing a tag string means
      // changing its case value as well.
      case -2034817559: {
        if(tag.equals("layout/fragment_sdscan_0")) {
          return  com.velnobex.peace.R.layout.fragment_sdscan;
        }
        // A hash match whose text differs breaks out here and falls through to the final return of
        // 0.
        break;
      }
      case -1676866564: {
        if(tag.equals("layout/fragment_qr_0")) {
          return  com.velnobex.peace.R.layout.fragment_qr;
        }
        break;
      }
      case -1498437312: {
        if(tag.equals("layout/fragment_webview_0")) {
          return  com.velnobex.peace.R.layout.fragment_webview;
        }
        break;
      }
      case -1301370070: {
        if(tag.equals("layout/fragment_msg_detail_0")) {
          return  com.velnobex.peace.R.layout.fragment_msg_detail;
        }
        break;
      }
      case -950075276: {
        if(tag.equals("layout/fragment_checkin_0")) {
          return  com.velnobex.peace.R.layout.fragment_checkin;
        }
        break;
      }
      case -447438621: {
        if(tag.equals("layout/fragment_map_0")) {
          return  com.velnobex.peace.R.layout.fragment_map;
        }
        break;
      }
      case 204545591: {
        if(tag.equals("layout/fragment_msg_list_0")) {
          return  com.velnobex.peace.R.layout.fragment_msg_list;
        }
        break;
      }
      case 255262749: {
        if(tag.equals("layout/list_item_msg_list_0")) {
          return  com.velnobex.peace.R.layout.list_item_msg_list;
        }
        break;
      }
      case 294534804: {
        if(tag.equals("layout/fragment_recommend_setting_0")) {
          return  com.velnobex.peace.R.layout.fragment_recommend_setting;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return  com.velnobex.peace.R.layout.activity_main;
        }
        break;
      }
      case 653252994: {
        if(tag.equals("layout/fragment_post_fb_0")) {
          return  com.velnobex.peace.R.layout.fragment_post_fb;
        }
        break;
      }
      case 661031804: {
        if(tag.equals("layout/fragment_init_setting_0")) {
          return  com.velnobex.peace.R.layout.fragment_init_setting;
        }
        break;
      }
      case 1099967936: {
        if(tag.equals("layout/list_item_hg_menu_0")) {
          return  com.velnobex.peace.R.layout.list_item_hg_menu;
        }
        break;
      }
      case 1117800958: {
        if(tag.equals("layout/fragment_settings_0")) {
          return  com.velnobex.peace.R.layout.fragment_settings;
        }
        break;
      }
      case 1131598915: {
        if(tag.equals("layout/header_0")) {
          return  com.velnobex.peace.R.layout.header;
        }
        break;
      }
      case 1287690596: {
        if(tag.equals("layout/fragment_popup_ads_0")) {
          return  com.velnobex.peace.R.layout.fragment_popup_ads;
        }
        break;
      }
      case 1402003668: {
        if(tag.equals("layout/fragment_contents_download_0")) {
          return  com.velnobex.peace.R.layout.fragment_contents_download;
        }
        break;
      }
      case 1787749353: {
        if(tag.equals("layout/activity_youtube_0")) {
          return  com.velnobex.peace.R.layout.activity_youtube;
        }
        break;
      }
      case 1892280840: {
        if(tag.equals("layout/custom_tab_widget_0")) {
          return  com.velnobex.peace.R.layout.custom_tab_widget;
        }
        break;
      }
    }
    return 0;
  }

  /**
   * Reverse lookup from a BR constant to its property name: BR.msg is 12 and sKeys[12] is "msg".
   * Negative IDs and IDs past the end (28 and above with this table) return null instead of
   * indexing out of bounds.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeping the table in a nested class means the array is built only when the class is first
   * used, which is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Position i holds the name of the BR constant whose value is i, from "_all" at 0 to "youtube"
     * at 27. Inserting a name anywhere but the end shifts every later index, and BR must be
     * changed to match.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"bluetoothbutton"
      ,"checkin"
      ,"contentsdl"
      ,"customTabView"
      ,"devicesetting"
      ,"felicabutton"
      ,"felicabuttonforspecific"
      ,"image"
      ,"locationbutton"
      ,"main"
      ,"map"
      ,"msg"
      ,"msglist"
      ,"notificationbutton"
      ,"popupAds"
      ,"postFB"
      ,"qr"
      ,"scaleViewModel"
      ,"sdscan"
      ,"setting"
      ,"tag"
      ,"text"
      ,"textColor"
      ,"visibility"
      ,"web"
      ,"wifibutton"
      ,"youtube"};
  }
}
