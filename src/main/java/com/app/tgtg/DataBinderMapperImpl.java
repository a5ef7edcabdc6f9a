/*
 * Maps the app's layout resource ids to their data binding classes, so the data binding library
 * can build the right binding object for a view that was inflated from one of those layouts. A
 * static table turns each known R.layout id into a small code from 1 to 52. getDataBinder switches
 * on that code, checks that the root view carries the exact tag expected for that layout, and
 * constructs the matching binding from the given component and view. Ids that are not in the table
 * give null, and collectDependencies hands the library the base adapters mapper as a further
 * mapper to consult. The table is filled once, during class initialization, before any method can
 * read it.
 */
package com.app.tgtg;

import app.helpers.MessageUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.AccountDetailsViewBinding;
import databinding.AddSomethingButtonBinding;
import databinding.AlertBannerBinding;
import databinding.AutoFavoriteListHeaderBinding;
import databinding.BadOrderRatingTagBinding;
import databinding.BrowseViewBinding;
import databinding.BulletTextViewBinding;
import databinding.CookiesDetailDialogFragmentBinding;
import databinding.CookiesDialogFragmentBinding;
import databinding.CountryPopupBinding;
import databinding.DiscoverAlmostSoldOutViewBinding;
import databinding.DiscoverBucketViewBinding;
import databinding.DiscoverCareersBinding;
import databinding.DiscoverCarouselBinding;
import databinding.DiscoverDonationViewBinding;
import databinding.DiscoverHowDoesItWorkBinding;
import databinding.DiscoverLocationCardBinding;
import databinding.DiscoverLocationViewBinding;
import databinding.DiscoverLocationViewExpBinding;
import databinding.DiscoverNoRecommendationBinding;
import databinding.DiscoverNotLiveHereViewBinding;
import databinding.DiscoverNothingWithinDistanceViewBinding;
import databinding.DiscoverRatingBinding;
import databinding.DiscoverSearchCardBinding;
import databinding.FavoriteListBinding;
import databinding.FavoriteListEmptyStateBinding;
import databinding.GenericErrorViewBinding;
import databinding.ItemReservationAlertViewLayoutBinding;
import databinding.LargeIconButtonBinding;
import databinding.ListItemManufacturerBinding;
import databinding.ListItemManufacturerAboutBinding;
import databinding.ListItemManufacturerMoreBinding;
import databinding.ListItemViewBinding;
import databinding.LocationpickerDistanceItemBinding;
import databinding.ManufacturerAbout1Binding;
import databinding.ManufacturerAbout3Binding;
import databinding.ManufacturerItemDetailsDataBinding;
import databinding.ManufacturerListBinding;
import databinding.MnuAboutFragmentBinding;
import databinding.MoneySavedListItemBinding;
import databinding.OptInTemplateBinding;
import databinding.OrderListItemNewBinding;
import databinding.OrderListMonthItemBinding;
import databinding.OrderViewManufacturerContainerBinding;
import databinding.PostPurchaseEmailPromptViewBinding;
import databinding.PostPurchasePhonePromptViewBinding;
import databinding.RecyclerItemLoadingBinding;
import databinding.ServerMessageViewBinding;
import databinding.TrackingConsentViewBinding;
import databinding.TrackingDetailViewBinding;
import databinding.UserFeedbackBottomSheetBinding;
import databinding.WebviewContainerTemplateBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the layout table plus the two getDataBinder overloads and collectDependencies, which the
 * data binding runtime reaches through the DataBinderMapper base type. All three methods are final
 * and read only static state, so every instance gives the same results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold. getDataBinder treats 0 as a layout that does not belong to this mapper, so a layout
   * given code 0 could never be reached.
   */
  private static final int LAYOUT_ACCOUNTDETAILSVIEW = 1;

  /**
   * Codes rise by one in the alphabetical order of the layout names. They only need to be unique
   * and positive, because their sole uses are as table values and as switch labels.
   */
  private static final int LAYOUT_ADDSOMETHINGBUTTON = 2;

  private static final int LAYOUT_ALERTBANNER = 3;

  private static final int LAYOUT_AUTOFAVORITELISTHEADER = 4;

  private static final int LAYOUT_BADORDERRATINGTAG = 5;

  private static final int LAYOUT_BROWSEVIEW = 6;

  private static final int LAYOUT_BULLETTEXTVIEW = 7;

  private static final int LAYOUT_COOKIESDETAILDIALOGFRAGMENT = 8;

  private static final int LAYOUT_COOKIESDIALOGFRAGMENT = 9;

  private static final int LAYOUT_COUNTRYPOPUP = 10;

  private static final int LAYOUT_DISCOVERALMOSTSOLDOUTVIEW = 11;

  private static final int LAYOUT_DISCOVERBUCKETVIEW = 12;

  private static final int LAYOUT_DISCOVERCAREERS = 13;

  private static final int LAYOUT_DISCOVERCAROUSEL = 14;

  private static final int LAYOUT_DISCOVERDONATIONVIEW = 15;

  private static final int LAYOUT_DISCOVERHOWDOESITWORK = 16;

  private static final int LAYOUT_DISCOVERLOCATIONCARD = 17;

  private static final int LAYOUT_DISCOVERLOCATIONVIEW = 18;

  private static final int LAYOUT_DISCOVERLOCATIONVIEWEXP = 19;

  private static final int LAYOUT_DISCOVERNORECOMMENDATION = 20;

  private static final int LAYOUT_DISCOVERNOTLIVEHEREVIEW = 21;

  private static final int LAYOUT_DISCOVERNOTHINGWITHINDISTANCEVIEW = 22;

  private static final int LAYOUT_DISCOVERRATING = 23;

  private static final int LAYOUT_DISCOVERSEARCHCARD = 24;

  private static final int LAYOUT_FAVORITELIST = 25;

  private static final int LAYOUT_FAVORITELISTEMPTYSTATE = 26;

  private static final int LAYOUT_GENERICERRORVIEW = 27;

  private static final int LAYOUT_ITEMRESERVATIONALERTVIEWLAYOUT = 28;

  private static final int LAYOUT_LARGEICONBUTTON = 29;

  private static final int LAYOUT_LISTITEMMANUFACTURER = 30;

  private static final int LAYOUT_LISTITEMMANUFACTURERABOUT = 31;

  private static final int LAYOUT_LISTITEMMANUFACTURERMORE = 32;

  private static final int LAYOUT_LISTITEMVIEW = 33;

  private static final int LAYOUT_LOCATIONPICKERDISTANCEITEM = 34;

  private static final int LAYOUT_MANUFACTURERABOUT1 = 35;

  private static final int LAYOUT_MANUFACTURERABOUT3 = 36;

  private static final int LAYOUT_MANUFACTURERITEMDETAILS = 37;

  private static final int LAYOUT_MANUFACTURERLIST = 38;

  private static final int LAYOUT_MNUABOUTFRAGMENT = 39;

  private static final int LAYOUT_MONEYSAVEDLISTITEM = 40;

  private static final int LAYOUT_OPTINTEMPLATE = 41;

  private static final int LAYOUT_ORDERLISTITEMNEW = 42;

  private static final int LAYOUT_ORDERLISTMONTHITEM = 43;

  private static final int LAYOUT_ORDERVIEWMANUFACTURERCONTAINER = 44;

  private static final int LAYOUT_POSTPURCHASEEMAILPROMPTVIEW = 45;

  private static final int LAYOUT_POSTPURCHASEPHONEPROMPTVIEW = 46;

  private static final int LAYOUT_RECYCLERITEMLOADING = 47;

  private static final int LAYOUT_SERVERMESSAGEVIEW = 48;

  private static final int LAYOUT_TRACKINGCONSENTVIEW = 49;

  private static final int LAYOUT_TRACKINGDETAILVIEW = 50;

  private static final int LAYOUT_USERFEEDBACKBOTTOMSHEET = 51;

  /**
   * Highest code. It equals the number of entries put into the table below and the capacity given
   * to the table.
   */
  private static final int LAYOUT_WEBVIEWCONTAINERTEMPLATE = 52;

  /**
   * Keyed by R.layout resource id, with the internal code as the value. An id without an entry
   * reads back as 0, which the > 0 tests in getDataBinder reject. The capacity of 52 only presizes
   * the storage so that the 52 puts below fit without growing it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Class initialization runs this block once, before any static or instance use of the class,
    // so lookups always see all entries. Each put pairs one layout with its code; for example,
    // R.layout.alert_banner maps to 3, so looking up that id selects case LAYOUT_ALERTBANNER. A
    // layout with a put but no case, or with a case but no put, ends at the null return in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_details_view, LAYOUT_ACCOUNTDETAILSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_something_button, LAYOUT_ADDSOMETHINGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_banner, LAYOUT_ALERTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_favorite_list_header, LAYOUT_AUTOFAVORITELISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bad_order_rating_tag, LAYOUT_BADORDERRATINGTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browse_view, LAYOUT_BROWSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bullet_text_view, LAYOUT_BULLETTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookies_detail_dialog_fragment, LAYOUT_COOKIESDETAILDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookies_dialog_fragment, LAYOUT_COOKIESDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_popup, LAYOUT_COUNTRYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_almost_sold_out_view, LAYOUT_DISCOVERALMOSTSOLDOUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_bucket_view, LAYOUT_DISCOVERBUCKETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_careers, LAYOUT_DISCOVERCAREERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_carousel, LAYOUT_DISCOVERCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_donation_view, LAYOUT_DISCOVERDONATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_how_does_it_work, LAYOUT_DISCOVERHOWDOESITWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_location_card, LAYOUT_DISCOVERLOCATIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_location_view, LAYOUT_DISCOVERLOCATIONVIEW);
    // discover_location_view and discover_location_view_exp are separate resources with codes 18
    // and 19, and each one accepts only its own tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_location_view_exp, LAYOUT_DISCOVERLOCATIONVIEWEXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_no_recommendation, LAYOUT_DISCOVERNORECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_not_live_here_view, LAYOUT_DISCOVERNOTLIVEHEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_nothing_within_distance_view, LAYOUT_DISCOVERNOTHINGWITHINDISTANCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_rating, LAYOUT_DISCOVERRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_search_card, LAYOUT_DISCOVERSEARCHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_list, LAYOUT_FAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_list_empty_state, LAYOUT_FAVORITELISTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_error_view, LAYOUT_GENERICERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reservation_alert_view_layout, LAYOUT_ITEMRESERVATIONALERTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.large_icon_button, LAYOUT_LARGEICONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_manufacturer, LAYOUT_LISTITEMMANUFACTURER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_manufacturer_about, LAYOUT_LISTITEMMANUFACTURERABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_manufacturer_more, LAYOUT_LISTITEMMANUFACTURERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_view, LAYOUT_LISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locationpicker_distance_item, LAYOUT_LOCATIONPICKERDISTANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manufacturer_about1, LAYOUT_MANUFACTURERABOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manufacturer_about3, LAYOUT_MANUFACTURERABOUT3);
    // manufacturer_item_details is the only entry whose binding class,
    // ManufacturerItemDetailsDataBinding, does not follow the pattern of the layout name followed
    // by Binding. Its tag still uses the plain layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manufacturer_item_details, LAYOUT_MANUFACTURERITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manufacturer_list, LAYOUT_MANUFACTURERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mnu_about_fragment, LAYOUT_MNUABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.money_saved_list_item, LAYOUT_MONEYSAVEDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.opt_in_template, LAYOUT_OPTINTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_item_new, LAYOUT_ORDERLISTITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_month_item, LAYOUT_ORDERLISTMONTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_view_manufacturer_container, LAYOUT_ORDERVIEWMANUFACTURERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_purchase_email_prompt_view, LAYOUT_POSTPURCHASEEMAILPROMPTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_purchase_phone_prompt_view, LAYOUT_POSTPURCHASEPHONEPROMPTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_loading, LAYOUT_RECYCLERITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.server_message_view, LAYOUT_SERVERMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracking_consent_view, LAYOUT_TRACKINGCONSENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracking_detail_view, LAYOUT_TRACKINGDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_feedback_bottom_sheet, LAYOUT_USERFEEDBACKBOTTOMSHEET);
    // Last of the 52 entries. The order of the puts has no effect on lookups, because
    // SparseIntArray keeps its keys sorted on its own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_container_template, LAYOUT_WEBVIEWCONTAINERTEMPLATE);
  }

  /**
   * Returns a new one-element list that holds the base adapters mapper from
   * androidx.databinding.library.baseAdapters, so that mapper is consulted too for layouts this
   * one does not map. Each call builds a fresh list and a fresh mapper instance, so callers may
   * keep or change the list freely.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Presized to 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The resource id is translated first, so a view from
   * an unmapped layout returns null without its tag being read. For a mapped layout, the tag must
   * be non-null and equal to the layout's expected string. Example: R.layout.browse_view gives
   * code 6, and a view tagged layout/browse_view_0 returns a new BrowseViewBinding. The same view
   * passed with R.layout.alert_banner reaches code 3 and throws IllegalArgumentException, because
   * its tag names a different layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any id with no table entry, including ids of layouts that have no data binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes come from the table, so this test is exactly the membership check for
    // this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts may
      // have no tag at all.
      final Object tag = view.getTag();
      // A missing tag on a mapped layout throws a RuntimeException instead of returning null. The
      // caller therefore stops, rather than treating the view as one that this mapper cannot bind.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The table above holds a case for every code it contains, and each case either returns a
      // binding or throws, so a mapped id never leaves the switch normally.
      switch(localizedLayoutId) {
        // equals is called on the string literal, so a tag of another type, such as an Integer,
        // simply fails the match and reaches the throw rather than causing a ClassCastException.
        case  LAYOUT_ACCOUNTDETAILSVIEW: {
          if ("layout/account_details_view_0".equals(tag)) {
            return new AccountDetailsViewBinding(component, view);
          }
          // The fixed text and the received tag go to MessageUtils.concat to form the message. The
          // tag is passed as an Object, so a non-string tag is reported as well.
          throw new IllegalArgumentException(MessageUtils.concat("The tag for account_details_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ADDSOMETHINGBUTTON: {
          if ("layout/add_something_button_0".equals(tag)) {
            return new AddSomethingButtonBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for add_something_button is invalid. Received: ", tag));
        }
        // Example trace: R.layout.alert_banner gives 3, which lands here. A tag of
        // layout/alert_banner_0 returns an AlertBannerBinding, and any other non-null tag throws
        // with that tag in the message.
        case  LAYOUT_ALERTBANNER: {
          if ("layout/alert_banner_0".equals(tag)) {
            return new AlertBannerBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for alert_banner is invalid. Received: ", tag));
        }
        case  LAYOUT_AUTOFAVORITELISTHEADER: {
          if ("layout/auto_favorite_list_header_0".equals(tag)) {
            return new AutoFavoriteListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for auto_favorite_list_header is invalid. Received: ", tag));
        }
        case  LAYOUT_BADORDERRATINGTAG: {
          if ("layout/bad_order_rating_tag_0".equals(tag)) {
            return new BadOrderRatingTagBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for bad_order_rating_tag is invalid. Received: ", tag));
        }
        case  LAYOUT_BROWSEVIEW: {
          if ("layout/browse_view_0".equals(tag)) {
            return new BrowseViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for browse_view is invalid. Received: ", tag));
        }
        case  LAYOUT_BULLETTEXTVIEW: {
          if ("layout/bullet_text_view_0".equals(tag)) {
            return new BulletTextViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for bullet_text_view is invalid. Received: ", tag));
        }
        case  LAYOUT_COOKIESDETAILDIALOGFRAGMENT: {
          if ("layout/cookies_detail_dialog_fragment_0".equals(tag)) {
            return new CookiesDetailDialogFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for cookies_detail_dialog_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_COOKIESDIALOGFRAGMENT: {
          if ("layout/cookies_dialog_fragment_0".equals(tag)) {
            return new CookiesDialogFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for cookies_dialog_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_COUNTRYPOPUP: {
          if ("layout/country_popup_0".equals(tag)) {
            return new CountryPopupBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for country_popup is invalid. Received: ", tag));
        }
        case  LAYOUT_DISCOVERALMOSTSOLDOUTVIEW: {
          if ("layout/discover_almost_sold_out_view_0".equals(tag)) {
            return new DiscoverAlmostSoldOutViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for discover_almost_sold_out_view is invalid. Received: ", tag));
        }
        case  LAYOUT_DISCOVERBUCKETVIEW: {
          if ("layout/discover_bucket_view_0".equals(tag)) {
            return new DiscoverBucketViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for discover_bucket_view is invalid. Received: ", tag));
        }
        case  LAYOUT_DISCOVERCAREERS: {
          if ("layout/discover_careers_0".equals(tag)) {
            return new DiscoverCareersBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for discover_careers is invalid. Received: ", tag));
        }
        case  LAYOUT_DISCOVERCAROUSEL: {
          if ("layout/discover_carousel_0".equals(tag)) {
            return new DiscoverCarouselBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for discover_carousel is invalid. Received: ", tag));
        }
        case  LAYOUT_DISCOVERDONATIONVIEW: {
          if ("layout/discover_donation_view_0".equals(tag)) {
            return new DiscoverDonationViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for discover_donation_view is invalid. Received: ", tag));
        }
        case  LAYOUT_DISCOVERHOWDOESITWORK: {
          if ("layout/discover_how_does_it_work_0".equals(tag)) {
            return new DiscoverHowDoesItWorkBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for discover_how_does_it_work is invalid. Received: ", tag));
        }
        case  LAYOUT_DISCOVERLOCATIONCARD: {
          if ("layout/discover_location_card_0".equals(tag)) {
            return new DiscoverLocationCardBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for discover_location_card is invalid. Received: ", tag));
        }
        case  LAYOUT_DISCOVERLOCATIONVIEW: {
          if ("layout/discover_location_view_0".equals(tag)) {
            return new DiscoverLocationViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for discover_location_view is invalid. Received: ", tag));
        }
        // A view inflated from discover_location_view but passed with this layout's id fails here,
        // because its tag names the other layout.
        case  LAYOUT_DISCOVERLOCATIONVIEWEXP: {
          if ("layout/discover_location_view_exp_0".equals(tag)) {
            return new DiscoverLocationViewExpBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for discover_location_view_exp is invalid. Received: ", tag));
        }
        case  LAYOUT_DISCOVERNORECOMMENDATION: {
          if ("layout/discover_no_recommendation_0".equals(tag)) {
            return new DiscoverNoRecommendationBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for discover_no_recommendation is invalid. Received: ", tag));
        }
        case  LAYOUT_DISCOVERNOTLIVEHEREVIEW: {
          if ("layout/discover_not_live_here_view_0".equals(tag)) {
            return new DiscoverNotLiveHereViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for discover_not_live_here_view is invalid. Received: ", tag));
        }
        case  LAYOUT_DISCOVERNOTHINGWITHINDISTANCEVIEW: {
          if ("layout/discover_nothing_within_distance_view_0".equals(tag)) {
            return new DiscoverNothingWithinDistanceViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for discover_nothing_within_distance_view is invalid. Received: ", tag));
        }
        case  LAYOUT_DISCOVERRATING: {
          if ("layout/discover_rating_0".equals(tag)) {
            return new DiscoverRatingBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for discover_rating is invalid. Received: ", tag));
        }
        case  LAYOUT_DISCOVERSEARCHCARD: {
          if ("layout/discover_search_card_0".equals(tag)) {
            return new DiscoverSearchCardBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for discover_search_card is invalid. Received: ", tag));
        }
        case  LAYOUT_FAVORITELIST: {
          if ("layout/favorite_list_0".equals(tag)) {
            return new FavoriteListBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for favorite_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FAVORITELISTEMPTYSTATE: {
          if ("layout/favorite_list_empty_state_0".equals(tag)) {
            return new FavoriteListEmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for favorite_list_empty_state is invalid. Received: ", tag));
        }
        case  LAYOUT_GENERICERRORVIEW: {
          if ("layout/generic_error_view_0".equals(tag)) {
            return new GenericErrorViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for generic_error_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRESERVATIONALERTVIEWLAYOUT: {
          if ("layout/item_reservation_alert_view_layout_0".equals(tag)) {
            return new ItemReservationAlertViewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for item_reservation_alert_view_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_LARGEICONBUTTON: {
          if ("layout/large_icon_button_0".equals(tag)) {
            return new LargeIconButtonBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for large_icon_button is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMMANUFACTURER: {
          if ("layout/list_item_manufacturer_0".equals(tag)) {
            return new ListItemManufacturerBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for list_item_manufacturer is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMMANUFACTURERABOUT: {
          if ("layout/list_item_manufacturer_about_0".equals(tag)) {
            return new ListItemManufacturerAboutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for list_item_manufacturer_about is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMMANUFACTURERMORE: {
          if ("layout/list_item_manufacturer_more_0".equals(tag)) {
            return new ListItemManufacturerMoreBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for list_item_manufacturer_more is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMVIEW: {
          if ("layout/list_item_view_0".equals(tag)) {
            return new ListItemViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for list_item_view is invalid. Received: ", tag));
        }
        case  LAYOUT_LOCATIONPICKERDISTANCEITEM: {
          if ("layout/locationpicker_distance_item_0".equals(tag)) {
            return new LocationpickerDistanceItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for locationpicker_distance_item is invalid. Received: ", tag));
        }
        case  LAYOUT_MANUFACTURERABOUT1: {
          if ("layout/manufacturer_about1_0".equals(tag)) {
            return new ManufacturerAbout1Binding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for manufacturer_about1 is invalid. Received: ", tag));
        }
        case  LAYOUT_MANUFACTURERABOUT3: {
          if ("layout/manufacturer_about3_0".equals(tag)) {
            return new ManufacturerAbout3Binding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for manufacturer_about3 is invalid. Received: ", tag));
        }
        // Code 37 builds ManufacturerItemDetailsDataBinding, even though the layout and its tag
        // are named manufacturer_item_details.
        case  LAYOUT_MANUFACTURERITEMDETAILS: {
          if ("layout/manufacturer_item_details_0".equals(tag)) {
            return new ManufacturerItemDetailsDataBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for manufacturer_item_details is invalid. Received: ", tag));
        }
        case  LAYOUT_MANUFACTURERLIST: {
          if ("layout/manufacturer_list_0".equals(tag)) {
            return new ManufacturerListBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for manufacturer_list is invalid. Received: ", tag));
        }
        case  LAYOUT_MNUABOUTFRAGMENT: {
          if ("layout/mnu_about_fragment_0".equals(tag)) {
            return new MnuAboutFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for mnu_about_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MONEYSAVEDLISTITEM: {
          if ("layout/money_saved_list_item_0".equals(tag)) {
            return new MoneySavedListItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for money_saved_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_OPTINTEMPLATE: {
          if ("layout/opt_in_template_0".equals(tag)) {
            return new OptInTemplateBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for opt_in_template is invalid. Received: ", tag));
        }
        case  LAYOUT_ORDERLISTITEMNEW: {
          if ("layout/order_list_item_new_0".equals(tag)) {
            return new OrderListItemNewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for order_list_item_new is invalid. Received: ", tag));
        }
        case  LAYOUT_ORDERLISTMONTHITEM: {
          if ("layout/order_list_month_item_0".equals(tag)) {
            return new OrderListMonthItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for order_list_month_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ORDERVIEWMANUFACTURERCONTAINER: {
          if ("layout/order_view_manufacturer_container_0".equals(tag)) {
            return new OrderViewManufacturerContainerBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for order_view_manufacturer_container is invalid. Received: ", tag));
        }
        case  LAYOUT_POSTPURCHASEEMAILPROMPTVIEW: {
          if ("layout/post_purchase_email_prompt_view_0".equals(tag)) {
            return new PostPurchaseEmailPromptViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for post_purchase_email_prompt_view is invalid. Received: ", tag));
        }
        case  LAYOUT_POSTPURCHASEPHONEPROMPTVIEW: {
          if ("layout/post_purchase_phone_prompt_view_0".equals(tag)) {
            return new PostPurchasePhonePromptViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for post_purchase_phone_prompt_view is invalid. Received: ", tag));
        }
        // The construction pattern is the same as in every other case: the binding receives the
        // component and the tagged root view unchanged.
        case  LAYOUT_RECYCLERITEMLOADING: {
          if ("layout/recycler_item_loading_0".equals(tag)) {
            return new RecyclerItemLoadingBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for recycler_item_loading is invalid. Received: ", tag));
        }
        case  LAYOUT_SERVERMESSAGEVIEW: {
          if ("layout/server_message_view_0".equals(tag)) {
            return new ServerMessageViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for server_message_view is invalid. Received: ", tag));
        }
        case  LAYOUT_TRACKINGCONSENTVIEW: {
          if ("layout/tracking_consent_view_0".equals(tag)) {
            return new TrackingConsentViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for tracking_consent_view is invalid. Received: ", tag));
        }
        case  LAYOUT_TRACKINGDETAILVIEW: {
          if ("layout/tracking_detail_view_0".equals(tag)) {
            return new TrackingDetailViewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for tracking_detail_view is invalid. Received: ", tag));
        }
        case  LAYOUT_USERFEEDBACKBOTTOMSHEET: {
          if ("layout/user_feedback_bottom_sheet_0".equals(tag)) {
            return new UserFeedbackBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for user_feedback_bottom_sheet is invalid. Received: ", tag));
        }
        // Code 52, the highest one. A new code added after it needs both a case here and a put in
        // the static block before any view of that layout can be bound.
        case  LAYOUT_WEBVIEWCONTAINERTEMPLATE: {
          if ("layout/webview_container_template_0".equals(tag)) {
            return new WebviewContainerTemplateBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtils.concat("The tag for webview_container_template is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for ids with no positive table entry. Null tells the caller that this mapper
    // has no binding for the layout.
    return null;
  }

  /**
   * Takes several root views for one layout and reads the tag of the first view only. An empty
   * array returns null before any lookup. For a mapped layout id, it throws if views[0] has no
   * tag. Otherwise it returns null, exactly as for unmapped ids, because this overload has no
   * switch and constructs no binding for any layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot go out of bounds. A null array would throw a
    // NullPointerException at views.length instead.
    if(views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the id has no entry in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here with null.
    return null;
  }
}
