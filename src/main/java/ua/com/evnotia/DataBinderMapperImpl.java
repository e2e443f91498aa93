/*
 * Maps Android layout resource ids to binding objects for this app's data-bound layouts, and maps
 * tag strings and small integer ids back to layout ids and property names. A layout id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a dense internal number from 1 to 143.
 * getDataBinder switches on that number, checks the root view's tag against the single string
 * expected for that layout, and builds the matching binding class; numbers above 100 go on to
 * internalGetViewDataBinding2. getLayoutId reverses the direction through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. The lookup table, the switch cases and
 * InnerLayoutIdLookup are written separately, so a layout must be entered consistently in all
 * three for a round trip to work.
 */
package ua.com.evnotia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.com.evnotia.databinding.ActivityAddToCartBindingImpl;
import ua.com.evnotia.databinding.ActivityBookerRequestBindingImpl;
import ua.com.evnotia.databinding.ActivityCartBindingImpl;
import ua.com.evnotia.databinding.ActivityCertificatesListBindingImpl;
import ua.com.evnotia.databinding.ActivityCommercialOfferBindingImpl;
import ua.com.evnotia.databinding.ActivityDeliveryFormBindingImpl;
import ua.com.evnotia.databinding.ActivityDeliveryReturnFormBindingImpl;
import ua.com.evnotia.databinding.ActivityDeliverySelectionBindingImpl;
import ua.com.evnotia.databinding.ActivityDeveloperFeaturesBindingImpl;
import ua.com.evnotia.databinding.ActivityEmailCodeBindingImpl;
import ua.com.evnotia.databinding.ActivityEmailLoginBindingImpl;
import ua.com.evnotia.databinding.ActivityFormOrderBindingImpl;
import ua.com.evnotia.databinding.ActivityLoginBindingImpl;
import ua.com.evnotia.databinding.ActivityMainBindingImpl;
import ua.com.evnotia.databinding.ActivityPatternListBindingImpl;
import ua.com.evnotia.databinding.ActivityPendingOrderItemsBindingImpl;
import ua.com.evnotia.databinding.ActivityPendingOrdersBindingImpl;
import ua.com.evnotia.databinding.ActivityPhoneCallProcessBindingImpl;
import ua.com.evnotia.databinding.ActivityPhoneCodeBindingImpl;
import ua.com.evnotia.databinding.ActivityPhoneLoginBindingImpl;
import ua.com.evnotia.databinding.ActivityPinCodeMonoBindingImpl;
import ua.com.evnotia.databinding.ActivityPlanFactBindingImpl;
import ua.com.evnotia.databinding.ActivityProductBindingImpl;
import ua.com.evnotia.databinding.ActivityProductPortraitBindingImpl;
import ua.com.evnotia.databinding.ActivityProjectFormBindingImpl;
import ua.com.evnotia.databinding.ActivityRegistrationBindingImpl;
import ua.com.evnotia.databinding.ActivityRestorePasswordBindingImpl;
import ua.com.evnotia.databinding.ActivitySearchBindingImpl;
import ua.com.evnotia.databinding.ActivitySettingsBindingImpl;
import ua.com.evnotia.databinding.ActivityWebViewBindingImpl;
import ua.com.evnotia.databinding.DialogAnalogsListBindingImpl;
import ua.com.evnotia.databinding.DialogCalendarBindingImpl;
import ua.com.evnotia.databinding.DialogCatalogDownloadBindingImpl;
import ua.com.evnotia.databinding.DialogClientSelectProgressBindingImpl;
import ua.com.evnotia.databinding.DialogColumnCountBindingImpl;
import ua.com.evnotia.databinding.DialogCompositionListBindingImpl;
import ua.com.evnotia.databinding.DialogCreatePatternBindingImpl;
import ua.com.evnotia.databinding.DialogDateRangeBindingImpl;
import ua.com.evnotia.databinding.DialogLastCategoriesBindingImpl;
import ua.com.evnotia.databinding.DialogPhotoBindingImpl;
import ua.com.evnotia.databinding.DialogPriceChangeBindingImpl;
import ua.com.evnotia.databinding.DialogProductCodeBindingImpl;
import ua.com.evnotia.databinding.DialogProductPlanFactBindingImpl;
import ua.com.evnotia.databinding.DialogPromotionListBindingImpl;
import ua.com.evnotia.databinding.DialogSinglePhotoBindingImpl;
import ua.com.evnotia.databinding.DialogUpdateChangesBindingImpl;
import ua.com.evnotia.databinding.DialogWebViewBindingImpl;
import ua.com.evnotia.databinding.DrawerProductHeaderBindingImpl;
import ua.com.evnotia.databinding.DrawerSearchFooterBindingImpl;
import ua.com.evnotia.databinding.DrawerSearchHeaderBindingImpl;
import ua.com.evnotia.databinding.FormAutocompleteBindingImpl;
import ua.com.evnotia.databinding.FormCheckboxBindingImpl;
import ua.com.evnotia.databinding.FormDateBindingImpl;
import ua.com.evnotia.databinding.FormDropdownBindingImpl;
import ua.com.evnotia.databinding.FormEditTextBindingImpl;
import ua.com.evnotia.databinding.FormPhoneBindingImpl;
import ua.com.evnotia.databinding.FragmentBottomInfoBindingImpl;
import ua.com.evnotia.databinding.FragmentBrandCatalogBindingImpl;
import ua.com.evnotia.databinding.FragmentCatalogBindingImpl;
import ua.com.evnotia.databinding.FragmentCatalogDownloadBindingImpl;
import ua.com.evnotia.databinding.FragmentClientTabBindingImpl;
import ua.com.evnotia.databinding.FragmentClientsBindingImpl;
import ua.com.evnotia.databinding.FragmentCodeScannerBindingImpl;
import ua.com.evnotia.databinding.FragmentDebugBottomSheetBindingImpl;
import ua.com.evnotia.databinding.FragmentFormOrderBindingImpl;
import ua.com.evnotia.databinding.FragmentInformationBindingImpl;
import ua.com.evnotia.databinding.FragmentMakeReturnBindingImpl;
import ua.com.evnotia.databinding.FragmentNotificationsBindingImpl;
import ua.com.evnotia.databinding.FragmentPendingDeliveryReturnsBindingImpl;
import ua.com.evnotia.databinding.FragmentPendingOrdersBindingImpl;
import ua.com.evnotia.databinding.FragmentPinCodeMonoBindingImpl;
import ua.com.evnotia.databinding.FragmentPlanFactBindingImpl;
import ua.com.evnotia.databinding.FragmentPlanFactClientsBindingImpl;
import ua.com.evnotia.databinding.FragmentPlanFactClientsTodayBindingImpl;
import ua.com.evnotia.databinding.FragmentPlanFactFunctionalAttributeBindingImpl;
import ua.com.evnotia.databinding.FragmentPlanFactLoadingBindingImpl;
import ua.com.evnotia.databinding.FragmentPlanFactStatusBindingImpl;
import ua.com.evnotia.databinding.FragmentProductBindingImpl;
import ua.com.evnotia.databinding.FragmentProductInfoBindingImpl;
import ua.com.evnotia.databinding.FragmentProjectFormFilesBindingImpl;
import ua.com.evnotia.databinding.FragmentProjectFormIntroBindingImpl;
import ua.com.evnotia.databinding.FragmentProjectFormUserDataBindingImpl;
import ua.com.evnotia.databinding.FragmentProjectFormWorkTypesBindingImpl;
import ua.com.evnotia.databinding.FragmentSectionsBindingImpl;
import ua.com.evnotia.databinding.FragmentShipmentBindingImpl;
import ua.com.evnotia.databinding.FragmentWebViewBindingImpl;
import ua.com.evnotia.databinding.ItemAdditionalInfoBindingImpl;
import ua.com.evnotia.databinding.ItemAnalogProductBindingImpl;
import ua.com.evnotia.databinding.ItemArrearBindingImpl;
import ua.com.evnotia.databinding.ItemBrandCertificatesBindingImpl;
import ua.com.evnotia.databinding.ItemCartBindingImpl;
import ua.com.evnotia.databinding.ItemCartLayoutBindingImpl;
import ua.com.evnotia.databinding.ItemCatalogGroupBindingImpl;
import ua.com.evnotia.databinding.ItemCatalogItemBindingImpl;
import ua.com.evnotia.databinding.ItemCertificateBindingImpl;
import ua.com.evnotia.databinding.ItemClientBindingImpl;
import ua.com.evnotia.databinding.ItemCommercialOfferHeadBindingImpl;
import ua.com.evnotia.databinding.ItemCompositionItemBindingImpl;
import ua.com.evnotia.databinding.ItemCustomPriceBindingImpl;
import ua.com.evnotia.databinding.ItemCustomPriceHorizontalBindingImpl;
import ua.com.evnotia.databinding.ItemDateRangeBindingImpl;
import ua.com.evnotia.databinding.ItemDeliveryBindingImpl;
import ua.com.evnotia.databinding.ItemDeliveryFormBindingImpl;
import ua.com.evnotia.databinding.ItemDeliveryFormHeaderBindingImpl;
import ua.com.evnotia.databinding.ItemDeliveryReturnBindingImpl;
import ua.com.evnotia.databinding.ItemDeliveryReturnFormBindingImpl;
import ua.com.evnotia.databinding.ItemDeliveryReturnFormHeadBindingImpl;
import ua.com.evnotia.databinding.ItemEmptyBindingImpl;
import ua.com.evnotia.databinding.ItemGalleryMainPhotoBindingImpl;
import ua.com.evnotia.databinding.ItemGalleryPhotoBindingImpl;
import ua.com.evnotia.databinding.ItemLastCategoryBindingImpl;
import ua.com.evnotia.databinding.ItemNewPlanFactClientBindingImpl;
import ua.com.evnotia.databinding.ItemNotificationBindingImpl;
import ua.com.evnotia.databinding.ItemOddmentBindingImpl;
import ua.com.evnotia.databinding.ItemOddmentsBindingImpl;
import ua.com.evnotia.databinding.ItemOfferCartBindingImpl;
import ua.com.evnotia.databinding.ItemPatternBindingImpl;
import ua.com.evnotia.databinding.ItemPendingDeliveryReturnItemBindingImpl;
import ua.com.evnotia.databinding.ItemPendingOrderBindingImpl;
import ua.com.evnotia.databinding.ItemPendingOrderItemBindingImpl;
import ua.com.evnotia.databinding.ItemPlanFactClientBindingImpl;
import ua.com.evnotia.databinding.ItemPlanFactClientTodayBindingImpl;
import ua.com.evnotia.databinding.ItemPlanFactFunctionalAttributeBindingImpl;
import ua.com.evnotia.databinding.ItemPlanFactGroupBindingImpl;
import ua.com.evnotia.databinding.ItemPriceBindingImpl;
import ua.com.evnotia.databinding.ItemPricesListBindingImpl;
import ua.com.evnotia.databinding.ItemProductBindingImpl;
import ua.com.evnotia.databinding.ItemProductPhotoBindingImpl;
import ua.com.evnotia.databinding.ItemProductPriceBindingImpl;
import ua.com.evnotia.databinding.ItemProjectFormFileBindingImpl;
import ua.com.evnotia.databinding.ItemPromotionBindingImpl;
import ua.com.evnotia.databinding.ItemRealizationBindingImpl;
import ua.com.evnotia.databinding.ItemReturnInvoiceBindingImpl;
import ua.com.evnotia.databinding.ItemReturnInvoiceProductBindingImpl;
import ua.com.evnotia.databinding.ItemSectionBindingImpl;
import ua.com.evnotia.databinding.ItemShipmentBindingImpl;
import ua.com.evnotia.databinding.ItemShipmentProductBindingImpl;
import ua.com.evnotia.databinding.MarkerViewBindingImpl;
import ua.com.evnotia.databinding.NewActivityLoginBindingImpl;
import ua.com.evnotia.databinding.ViewDrawerHeaderBindingImpl;
import ua.com.evnotia.databinding.ViewMonoKeyboardBindingImpl;
import ua.com.evnotia.databinding.ViewMonoPinCodeBindingImpl;
import ua.com.evnotia.databinding.ViewUserSearchBindingImpl;
import ua.com.evnotia.demo.R;

/**
 * Extends androidx DataBinderMapper and holds no instance state, so every instance behaves the
 * same and all lookups go through the static tables below. Each public override is a pure lookup
 * or a constructor call. The two getDataBinder overloads differ only in whether they receive one
 * root view or an array of roots. Adding a data-bound layout means adding a put to
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the two switches, and a tag entry in
 * InnerLayoutIdLookup, all using the same layout name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id (the key) to an internal case number (the value).
     * SparseIntArray.get returns 0 for a key that was never put, which is why numbering starts at
     * 1 and why getDataBinder treats any result of 0 or less as "not a data-bound layout". The
     * initial capacity of 143 matches the 143 puts below, so the backing arrays are sized once.
     * The field is public, static and final, but the array itself can still be changed by callers.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(143);

    static {
        // Internal numbers are handed out in alphabetical order of the layout name, starting at 1.
        // For example, R.layout.activity_add_to_cart maps to 1, so getDataBinder takes case 1 for
        // it and expects the tag "layout/activity_add_to_cart_0". If the same layout id were put
        // twice, the later put would replace the earlier value and the first number would become
        // unreachable.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_to_cart, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booker_request, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificates_list, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commercial_offer, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_form, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_return_form, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_selection, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer_features, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_code, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_login, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form_order, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pattern_list, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_order_items, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_orders, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_call_process, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_code, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin_code_mono, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_fact, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_portrait, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_form, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_password, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 29);
        // activity_web_view takes 30, the last of the activity_ layouts. The dialog_ layouts then
        // continue the same sequence from 31, so the numbers say nothing about the kind of layout,
        // only about its position in the sorted list.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, 30);
        // Dialog layouts take 31 through 47. The cases that consume these numbers sit in the first
        // switch of getDataBinder, since that switch covers 1 to 100.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_analogs_list, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calendar, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_catalog_download, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_client_select_progress, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_column_count, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_composition_list, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_pattern, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_range, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_last_categories, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_price_change, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_code, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_plan_fact, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promotion_list, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_photo, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_changes, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_view, 47);
        // The three drawer_ layouts take 48, 49 and 50. They sort between dialog_ and form_, which
        // is the only reason they sit here in the sequence.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_product_header, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_search_footer, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_search_header, 50);
        // The six form_ layouts take 51 through 56. Each still needs its own case, because the tag
        // check and the constructed class are specific to one layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_autocomplete, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_checkbox, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_date, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_dropdown, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_edit_text, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_phone, 56);
        // The fragment_ layouts take 57 through 86. fragment_plan_fact_clients (73) and
        // fragment_plan_fact_clients_today (74) get separate numbers and separate tags even though
        // one name is a prefix of the other; the exact equals comparison keeps them apart.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_info, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brand_catalog, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog_download, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_client_tab, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clients, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_scanner, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug_bottom_sheet, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_order, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_return, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_delivery_returns, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_orders, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_code_mono, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_fact, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_fact_clients, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_fact_clients_today, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_fact_functional_attribute, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_fact_loading, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_fact_status, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_info, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_form_files, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_form_intro, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_form_user_data, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_form_work_types, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sections, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipment, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, 86);
        // The item_ layouts run from 87 to 137. Numbers 87 to 100 are handled in getDataBinder's
        // own switch and 101 to 137 in internalGetViewDataBinding2, so the item_ layouts are split
        // across both methods.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_additional_info, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_analog_product, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_arrear, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_certificates, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_layout, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalog_group, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalog_item, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_certificate, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_client, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commercial_offer_head, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_composition_item, 98);
        // item_custom_price takes 99. Its case expects the tag "layout-v23/item_custom_price_0"
        // rather than the "layout/..._0" form used by most layouts, and InnerLayoutIdLookup stores
        // the same layout-v23 string for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_price, 99);
        // Number 100 is the last value the switch in getDataBinder handles directly.
        // item_custom_price_horizontal expects a plain "layout/" tag even though the related
        // item_custom_price expects a layout-v23 one.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_price_horizontal, 100);
        // Number 101 is the first value that falls through getDataBinder's switch and is resolved
        // by internalGetViewDataBinding2. Moving this put to a number of 100 or less would also
        // require moving its case into the first switch, or the lookup would return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_range, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_form, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_form_header, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_return, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_return_form, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_return_form_head, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_main_photo, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_photo, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_last_category, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_plan_fact_client, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, 113);
        // item_oddment (114) and item_oddments (115) differ by one letter. Each has its own
        // number, tag and binding class, so a view tagged for one cannot be bound as the other.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oddment, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oddments, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer_cart, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pattern, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_delivery_return_item, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_order, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_order_item, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_fact_client, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_fact_client_today, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_fact_functional_attribute, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_fact_group, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prices_list, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_photo, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_price, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_form_file, 130);
        // item_promotion takes 131. Its case accepts only "layout-v23/item_promotion_0", so a root
        // view carrying "layout/item_promotion_0" would fail the tag check with
        // IllegalArgumentException.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_realization, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_invoice, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_invoice_product, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipment, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipment_product, 137);
        // The last six layouts (138 to 143) are neither activity_, dialog_, drawer_, form_,
        // fragment_ nor item_ layouts. They still follow the alphabetical order: marker_view,
        // new_activity_login, then the view_ layouts.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marker_view, 138);
        // new_activity_login (139) and activity_login (13) are different layouts with different
        // tags and binding classes. Their numbers are far apart only because of alphabetical
        // sorting.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity_login, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_drawer_header, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mono_keyboard, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mono_pin_code, 142);
        // view_user_search takes 143, the highest internal number and equal to the map's initial
        // capacity. A new layout added after it would take 144 and need a matching case in
        // internalGetViewDataBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_search, 143);
    }

    // Resolves bindings for internal layout ids 101..143.
    public static ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
        // Only internal numbers from the lookup table are expected here, not raw layout ids.
        // Passing R.layout.item_empty itself instead of 108 would match no case and return null.
        switch(internalId) {
            // Each case has the same shape: compare the tag with one literal, build the binding if
            // they match, otherwise throw. Because every branch either returns or throws, no case
            // falls through to the next one.
            case  101: {
                // The literal is the receiver of equals, so a tag that is not a String, or is any
                // other string, simply compares false and reaches the throw below; no cast or null
                // check is needed at this point.
                if ("layout/item_date_range_0".equals(tag)) {
                    return new ItemDateRangeBindingImpl(view, component);
                }
                // The message names the layout and appends the received tag through string
                // concatenation, which uses the tag's toString. A view reused from another layout
                // therefore reports the tag it actually carries, for example
                // "layout/item_delivery_0" when case 101 was chosen.
                throw new IllegalArgumentException("The tag for item_date_range is invalid. Received: " + tag);
            }
            case  102: {
                if ("layout/item_delivery_0".equals(tag)) {
                    return new ItemDeliveryBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_delivery is invalid. Received: " + tag);
            }
            case  103: {
                if ("layout/item_delivery_form_0".equals(tag)) {
                    return new ItemDeliveryFormBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_delivery_form is invalid. Received: " + tag);
            }
            case  104: {
                if ("layout/item_delivery_form_header_0".equals(tag)) {
                    return new ItemDeliveryFormHeaderBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_delivery_form_header is invalid. Received: " + tag);
            }
            case  105: {
                if ("layout/item_delivery_return_0".equals(tag)) {
                    return new ItemDeliveryReturnBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_delivery_return is invalid. Received: " + tag);
            }
            case  106: {
                if ("layout/item_delivery_return_form_0".equals(tag)) {
                    return new ItemDeliveryReturnFormBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_delivery_return_form is invalid. Received: " + tag);
            }
            case  107: {
                if ("layout/item_delivery_return_form_head_0".equals(tag)) {
                    return new ItemDeliveryReturnFormHeadBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_delivery_return_form_head is invalid. Received: " + tag);
            }
            // Worked example: getDataBinder(component, view, R.layout.item_empty) looks up 108,
            // finds no match in its own switch of 1 to 100, and calls this method. Case 108 then
            // checks the tag "layout/item_empty_0" and returns a new ItemEmptyBindingImpl(view,
            // component).
            case  108: {
                if ("layout/item_empty_0".equals(tag)) {
                    return new ItemEmptyBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
            }
            case  109: {
                if ("layout/item_gallery_main_photo_0".equals(tag)) {
                    return new ItemGalleryMainPhotoBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_gallery_main_photo is invalid. Received: " + tag);
            }
            case  110: {
                if ("layout/item_gallery_photo_0".equals(tag)) {
                    return new ItemGalleryPhotoBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_gallery_photo is invalid. Received: " + tag);
            }
            case  111: {
                if ("layout/item_last_category_0".equals(tag)) {
                    return new ItemLastCategoryBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_last_category is invalid. Received: " + tag);
            }
            case  112: {
                if ("layout/item_new_plan_fact_client_0".equals(tag)) {
                    return new ItemNewPlanFactClientBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_new_plan_fact_client is invalid. Received: " + tag);
            }
            case  113: {
                if ("layout/item_notification_0".equals(tag)) {
                    return new ItemNotificationBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
            }
            // item_oddment and the next case, item_oddments, are told apart only by the exact tag
            // string. The layout id passed in picks the case, and the tag must then agree with it.
            case  114: {
                if ("layout/item_oddment_0".equals(tag)) {
                    return new ItemOddmentBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_oddment is invalid. Received: " + tag);
            }
            case  115: {
                if ("layout/item_oddments_0".equals(tag)) {
                    return new ItemOddmentsBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_oddments is invalid. Received: " + tag);
            }
            case  116: {
                if ("layout/item_offer_cart_0".equals(tag)) {
                    return new ItemOfferCartBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_offer_cart is invalid. Received: " + tag);
            }
            case  117: {
                if ("layout/item_pattern_0".equals(tag)) {
                    return new ItemPatternBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_pattern is invalid. Received: " + tag);
            }
            case  118: {
                if ("layout/item_pending_delivery_return_item_0".equals(tag)) {
                    return new ItemPendingDeliveryReturnItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_pending_delivery_return_item is invalid. Received: " + tag);
            }
            // item_pending_order (119) and item_pending_order_item (120) share a prefix. Since the
            // comparison is whole-string equality and not a prefix test,
            // "layout/item_pending_order_item_0" arriving at case 119 is rejected.
            case  119: {
                if ("layout/item_pending_order_0".equals(tag)) {
                    return new ItemPendingOrderBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_pending_order is invalid. Received: " + tag);
            }
            case  120: {
                if ("layout/item_pending_order_item_0".equals(tag)) {
                    return new ItemPendingOrderItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_pending_order_item is invalid. Received: " + tag);
            }
            case  121: {
                if ("layout/item_plan_fact_client_0".equals(tag)) {
                    return new ItemPlanFactClientBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_plan_fact_client is invalid. Received: " + tag);
            }
            case  122: {
                if ("layout/item_plan_fact_client_today_0".equals(tag)) {
                    return new ItemPlanFactClientTodayBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_plan_fact_client_today is invalid. Received: " + tag);
            }
            case  123: {
                if ("layout/item_plan_fact_functional_attribute_0".equals(tag)) {
                    return new ItemPlanFactFunctionalAttributeBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_plan_fact_functional_attribute is invalid. Received: " + tag);
            }
            case  124: {
                if ("layout/item_plan_fact_group_0".equals(tag)) {
                    return new ItemPlanFactGroupBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_plan_fact_group is invalid. Received: " + tag);
            }
            case  125: {
                if ("layout/item_price_0".equals(tag)) {
                    return new ItemPriceBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_price is invalid. Received: " + tag);
            }
            case  126: {
                if ("layout/item_prices_list_0".equals(tag)) {
                    return new ItemPricesListBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_prices_list is invalid. Received: " + tag);
            }
            case  127: {
                if ("layout/item_product_0".equals(tag)) {
                    return new ItemProductBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
            }
            case  128: {
                if ("layout/item_product_photo_0".equals(tag)) {
                    return new ItemProductPhotoBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_product_photo is invalid. Received: " + tag);
            }
            case  129: {
                if ("layout/item_product_price_0".equals(tag)) {
                    return new ItemProductPriceBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_product_price is invalid. Received: " + tag);
            }
            case  130: {
                if ("layout/item_project_form_file_0".equals(tag)) {
                    return new ItemProjectFormFileBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_project_form_file is invalid. Received: " + tag);
            }
            // This layout's accepted tag starts with "layout-v23/", unlike its neighbours. The
            // string has to match InnerLayoutIdLookup's entry for item_promotion, or getLayoutId
            // and getDataBinder would disagree about which tag belongs to this layout.
            case  131: {
                // Only the layout-v23 form is accepted. A view whose tag is
                // "layout/item_promotion_0" does not reach the constructor and ends in the
                // IllegalArgumentException below.
                if ("layout-v23/item_promotion_0".equals(tag)) {
                    return new ItemPromotionBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
            }
            case  132: {
                if ("layout/item_realization_0".equals(tag)) {
                    return new ItemRealizationBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_realization is invalid. Received: " + tag);
            }
            case  133: {
                if ("layout/item_return_invoice_0".equals(tag)) {
                    return new ItemReturnInvoiceBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_return_invoice is invalid. Received: " + tag);
            }
            case  134: {
                if ("layout/item_return_invoice_product_0".equals(tag)) {
                    return new ItemReturnInvoiceProductBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_return_invoice_product is invalid. Received: " + tag);
            }
            case  135: {
                if ("layout/item_section_0".equals(tag)) {
                    return new ItemSectionBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
            }
            case  136: {
                if ("layout/item_shipment_0".equals(tag)) {
                    return new ItemShipmentBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_shipment is invalid. Received: " + tag);
            }
            case  137: {
                if ("layout/item_shipment_product_0".equals(tag)) {
                    return new ItemShipmentProductBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_shipment_product is invalid. Received: " + tag);
            }
            // marker_view (138) is the first of the numbers above the item_ range. It is resolved
            // exactly like the item_ cases: tag check first, then constructor.
            case  138: {
                if ("layout/marker_view_0".equals(tag)) {
                    return new MarkerViewBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for marker_view is invalid. Received: " + tag);
            }
            // Case 139 accepts only "layout/new_activity_login_0". A view tagged
            // "layout/activity_login_0" belongs to case 13 and fails here.
            case  139: {
                if ("layout/new_activity_login_0".equals(tag)) {
                    return new NewActivityLoginBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for new_activity_login is invalid. Received: " + tag);
            }
            case  140: {
                if ("layout/view_drawer_header_0".equals(tag)) {
                    return new ViewDrawerHeaderBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for view_drawer_header is invalid. Received: " + tag);
            }
            case  141: {
                if ("layout/view_mono_keyboard_0".equals(tag)) {
                    return new ViewMonoKeyboardBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for view_mono_keyboard is invalid. Received: " + tag);
            }
            case  142: {
                if ("layout/view_mono_pin_code_0".equals(tag)) {
                    return new ViewMonoPinCodeBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for view_mono_pin_code is invalid. Received: " + tag);
            }
            // Case 143 is the highest number the lookup table produces, so it is the last
            // reachable case of this switch.
            case  143: {
                if ("layout/view_user_search_0".equals(tag)) {
                    return new ViewUserSearchBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for view_user_search is invalid. Received: " + tag);
            }
        }
        // Reached only when internalId matches none of the cases 101 to 143. getDataBinder never
        // passes 0 here because of its own positive check, and it handles 1 to 100 itself. A
        // direct caller passing, for example, 5 gets null rather than an
        // ActivityCommercialOfferBindingImpl.
        return null;
    }

    /**
     * Resolves one root view to its binding in three steps: translate layoutId through
     * INTERNAL_LAYOUT_ID_LOOKUP, require a non-null tag on the view, then pick the binding class
     * by internal number and confirm the tag. The results are null for a layout id that is not in
     * the table, RuntimeException for a null tag, IllegalArgumentException for a wrong tag, and
     * otherwise a new binding object on every call.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id absent from the table yields 0, the SparseIntArray default. For example, a
        // layout that is not listed above gives 0 here and the method returns null without ever
        // reading the view's tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Internal numbers are 1 to 143, so any positive value marks a known layout. The check
        // must come before the switch, because 0 would otherwise drop through both switches and
        // return null from internalGetViewDataBinding2 only after a needless tag read.
        if(localizedLayoutId > 0) {
            // The tag is read once and then reused for the comparison in whichever case runs, and
            // passed on to internalGetViewDataBinding2 for numbers above 100.
            final Object tag = view.getTag();
            // A missing tag is rejected before any case runs, so every case below can assume a
            // non-null tag. This is a RuntimeException, which is a different type from the
            // IllegalArgumentException thrown for a wrong tag; callers that tell the two apart
            // depend on this order of checks.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // This switch covers internal numbers 1 to 100. Numbers 101 to 143 find no case here
            // and continue to the delegation after the switch.
            switch(localizedLayoutId) {
                // Case 1 shows the pattern used by all cases in this switch. The layout id decides
                // which case runs and which class is built; the tag only confirms that the view
                // really was inflated from that layout.
                case  1: {
                    // Worked example: layoutId R.layout.activity_add_to_cart gives 1, the view's
                    // tag is "layout/activity_add_to_cart_0", so this comparison is true and a new
                    // ActivityAddToCartBindingImpl is returned.
                    if ("layout/activity_add_to_cart_0".equals(tag)) {
                        return new ActivityAddToCartBindingImpl(view, component);
                    }
                    // Reached when the layout id says activity_add_to_cart but the view carries
                    // some other tag, for instance a view inflated from a different layout being
                    // passed with the wrong id.
                    throw new IllegalArgumentException("The tag for activity_add_to_cart is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_booker_request_0".equals(tag)) {
                        return new ActivityBookerRequestBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_booker_request is invalid. Received: " + tag);
                }
                // activity_cart (3) and item_cart (91) are separate layouts. If
                // R.layout.activity_cart is passed with a view tagged "layout/item_cart_0", this
                // case throws instead of building an ItemCartBindingImpl, because the layout id
                // picks the case.
                case  3: {
                    if ("layout/activity_cart_0".equals(tag)) {
                        return new ActivityCartBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_certificates_list_0".equals(tag)) {
                        return new ActivityCertificatesListBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_certificates_list is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_commercial_offer_0".equals(tag)) {
                        return new ActivityCommercialOfferBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_commercial_offer is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_delivery_form_0".equals(tag)) {
                        return new ActivityDeliveryFormBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_delivery_form is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_delivery_return_form_0".equals(tag)) {
                        return new ActivityDeliveryReturnFormBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_delivery_return_form is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_delivery_selection_0".equals(tag)) {
                        return new ActivityDeliverySelectionBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_delivery_selection is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_developer_features_0".equals(tag)) {
                        return new ActivityDeveloperFeaturesBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_developer_features is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_email_code_0".equals(tag)) {
                        return new ActivityEmailCodeBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_email_code is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_email_login_0".equals(tag)) {
                        return new ActivityEmailLoginBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_email_login is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/activity_form_order_0".equals(tag)) {
                        return new ActivityFormOrderBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_form_order is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // activity_main takes number 14 and is matched like every other activity layout;
                // nothing in this mapper treats it specially.
                case  14: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/activity_pattern_list_0".equals(tag)) {
                        return new ActivityPatternListBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_pattern_list is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/activity_pending_order_items_0".equals(tag)) {
                        return new ActivityPendingOrderItemsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_pending_order_items is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/activity_pending_orders_0".equals(tag)) {
                        return new ActivityPendingOrdersBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_pending_orders is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/activity_phone_call_process_0".equals(tag)) {
                        return new ActivityPhoneCallProcessBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_call_process is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/activity_phone_code_0".equals(tag)) {
                        return new ActivityPhoneCodeBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_code is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/activity_phone_login_0".equals(tag)) {
                        return new ActivityPhoneLoginBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/activity_pin_code_mono_0".equals(tag)) {
                        return new ActivityPinCodeMonoBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_pin_code_mono is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/activity_plan_fact_0".equals(tag)) {
                        return new ActivityPlanFactBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_plan_fact is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/activity_product_0".equals(tag)) {
                        return new ActivityProductBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
                }
                // activity_product (23) and activity_product_portrait (24) have different tags and
                // different binding classes, so each inflated variant must be passed with its own
                // layout id.
                case  24: {
                    if ("layout/activity_product_portrait_0".equals(tag)) {
                        return new ActivityProductPortraitBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_product_portrait is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/activity_project_form_0".equals(tag)) {
                        return new ActivityProjectFormBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_project_form is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/activity_registration_0".equals(tag)) {
                        return new ActivityRegistrationBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/activity_restore_password_0".equals(tag)) {
                        return new ActivityRestorePasswordBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_restore_password is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new ActivitySearchBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                // activity_web_view (30), dialog_web_view (47) and fragment_web_view (86) are
                // three distinct layouts, each with its own tag and binding class, even though
                // their names end the same way.
                case  30: {
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new ActivityWebViewBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                }
                // Case 31 begins the dialog_ cases. The tag format is the same as for activities:
                // "layout/", the layout name, then "_0".
                case  31: {
                    if ("layout/dialog_analogs_list_0".equals(tag)) {
                        return new DialogAnalogsListBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_analogs_list is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/dialog_calendar_0".equals(tag)) {
                        return new DialogCalendarBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_calendar is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/dialog_catalog_download_0".equals(tag)) {
                        return new DialogCatalogDownloadBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_catalog_download is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/dialog_client_select_progress_0".equals(tag)) {
                        return new DialogClientSelectProgressBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_client_select_progress is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/dialog_column_count_0".equals(tag)) {
                        return new DialogColumnCountBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_column_count is invalid. Received: " + tag);
                }
                case  36: {
                    if ("layout/dialog_composition_list_0".equals(tag)) {
                        return new DialogCompositionListBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_composition_list is invalid. Received: " + tag);
                }
                case  37: {
                    if ("layout/dialog_create_pattern_0".equals(tag)) {
                        return new DialogCreatePatternBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_create_pattern is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/dialog_date_range_0".equals(tag)) {
                        return new DialogDateRangeBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_date_range is invalid. Received: " + tag);
                }
                case  39: {
                    if ("layout/dialog_last_categories_0".equals(tag)) {
                        return new DialogLastCategoriesBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_last_categories is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/dialog_photo_0".equals(tag)) {
                        return new DialogPhotoBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_photo is invalid. Received: " + tag);
                }
                case  41: {
                    if ("layout/dialog_price_change_0".equals(tag)) {
                        return new DialogPriceChangeBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_price_change is invalid. Received: " + tag);
                }
                case  42: {
                    if ("layout/dialog_product_code_0".equals(tag)) {
                        return new DialogProductCodeBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_product_code is invalid. Received: " + tag);
                }
                case  43: {
                    if ("layout/dialog_product_plan_fact_0".equals(tag)) {
                        return new DialogProductPlanFactBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_product_plan_fact is invalid. Received: " + tag);
                }
                case  44: {
                    if ("layout/dialog_promotion_list_0".equals(tag)) {
                        return new DialogPromotionListBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_promotion_list is invalid. Received: " + tag);
                }
                case  45: {
                    if ("layout/dialog_single_photo_0".equals(tag)) {
                        return new DialogSinglePhotoBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_single_photo is invalid. Received: " + tag);
                }
                case  46: {
                    if ("layout/dialog_update_changes_0".equals(tag)) {
                        return new DialogUpdateChangesBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_update_changes is invalid. Received: " + tag);
                }
                case  47: {
                    if ("layout/dialog_web_view_0".equals(tag)) {
                        return new DialogWebViewBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_web_view is invalid. Received: " + tag);
                }
                // The drawer_ cases 48 to 50 follow the same tag-then-construct pattern; only the
                // literal and the class differ.
                case  48: {
                    if ("layout/drawer_product_header_0".equals(tag)) {
                        return new DrawerProductHeaderBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for drawer_product_header is invalid. Received: " + tag);
                }
                case  49: {
                    if ("layout/drawer_search_footer_0".equals(tag)) {
                        return new DrawerSearchFooterBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for drawer_search_footer is invalid. Received: " + tag);
                }
                case  50: {
                    if ("layout/drawer_search_header_0".equals(tag)) {
                        return new DrawerSearchHeaderBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for drawer_search_header is invalid. Received: " + tag);
                }
                // The form_ cases 51 to 56 each build a separate binding class, so code that
                // inflates several form_ layouts gets a different binding type for each.
                case  51: {
                    if ("layout/form_autocomplete_0".equals(tag)) {
                        return new FormAutocompleteBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for form_autocomplete is invalid. Received: " + tag);
                }
                case  52: {
                    if ("layout/form_checkbox_0".equals(tag)) {
                        return new FormCheckboxBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for form_checkbox is invalid. Received: " + tag);
                }
                case  53: {
                    if ("layout/form_date_0".equals(tag)) {
                        return new FormDateBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for form_date is invalid. Received: " + tag);
                }
                case  54: {
                    if ("layout/form_dropdown_0".equals(tag)) {
                        return new FormDropdownBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for form_dropdown is invalid. Received: " + tag);
                }
                case  55: {
                    if ("layout/form_edit_text_0".equals(tag)) {
                        return new FormEditTextBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for form_edit_text is invalid. Received: " + tag);
                }
                case  56: {
                    if ("layout/form_phone_0".equals(tag)) {
                        return new FormPhoneBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for form_phone is invalid. Received: " + tag);
                }
                case  57: {
                    if ("layout/fragment_bottom_info_0".equals(tag)) {
                        return new FragmentBottomInfoBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_info is invalid. Received: " + tag);
                }
                case  58: {
                    if ("layout/fragment_brand_catalog_0".equals(tag)) {
                        return new FragmentBrandCatalogBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_brand_catalog is invalid. Received: " + tag);
                }
                case  59: {
                    if ("layout/fragment_catalog_0".equals(tag)) {
                        return new FragmentCatalogBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
                }
                case  60: {
                    if ("layout/fragment_catalog_download_0".equals(tag)) {
                        return new FragmentCatalogDownloadBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_catalog_download is invalid. Received: " + tag);
                }
                case  61: {
                    if ("layout/fragment_client_tab_0".equals(tag)) {
                        return new FragmentClientTabBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_client_tab is invalid. Received: " + tag);
                }
                case  62: {
                    if ("layout/fragment_clients_0".equals(tag)) {
                        return new FragmentClientsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_clients is invalid. Received: " + tag);
                }
                case  63: {
                    if ("layout/fragment_code_scanner_0".equals(tag)) {
                        return new FragmentCodeScannerBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_code_scanner is invalid. Received: " + tag);
                }
                case  64: {
                    if ("layout/fragment_debug_bottom_sheet_0".equals(tag)) {
                        return new FragmentDebugBottomSheetBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_debug_bottom_sheet is invalid. Received: " + tag);
                }
                case  65: {
                    if ("layout/fragment_form_order_0".equals(tag)) {
                        return new FragmentFormOrderBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_form_order is invalid. Received: " + tag);
                }
                case  66: {
                    if ("layout/fragment_information_0".equals(tag)) {
                        return new FragmentInformationBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
                }
                case  67: {
                    if ("layout/fragment_make_return_0".equals(tag)) {
                        return new FragmentMakeReturnBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_make_return is invalid. Received: " + tag);
                }
                case  68: {
                    if ("layout/fragment_notifications_0".equals(tag)) {
                        return new FragmentNotificationsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
                }
                case  69: {
                    if ("layout/fragment_pending_delivery_returns_0".equals(tag)) {
                        return new FragmentPendingDeliveryReturnsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pending_delivery_returns is invalid. Received: " + tag);
                }
                case  70: {
                    if ("layout/fragment_pending_orders_0".equals(tag)) {
                        return new FragmentPendingOrdersBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pending_orders is invalid. Received: " + tag);
                }
                case  71: {
                    if ("layout/fragment_pin_code_mono_0".equals(tag)) {
                        return new FragmentPinCodeMonoBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pin_code_mono is invalid. Received: " + tag);
                }
                case  72: {
                    if ("layout/fragment_plan_fact_0".equals(tag)) {
                        return new FragmentPlanFactBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_plan_fact is invalid. Received: " + tag);
                }
                // Cases 73 and 74 differ only by the "_today" suffix in the tag. The exact string
                // comparison means a view inflated from one of them cannot be bound as the other.
                case  73: {
                    if ("layout/fragment_plan_fact_clients_0".equals(tag)) {
                        return new FragmentPlanFactClientsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_plan_fact_clients is invalid. Received: " + tag);
                }
                case  74: {
                    if ("layout/fragment_plan_fact_clients_today_0".equals(tag)) {
                        return new FragmentPlanFactClientsTodayBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_plan_fact_clients_today is invalid. Received: " + tag);
                }
                case  75: {
                    if ("layout/fragment_plan_fact_functional_attribute_0".equals(tag)) {
                        return new FragmentPlanFactFunctionalAttributeBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_plan_fact_functional_attribute is invalid. Received: " + tag);
                }
                case  76: {
                    if ("layout/fragment_plan_fact_loading_0".equals(tag)) {
                        return new FragmentPlanFactLoadingBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_plan_fact_loading is invalid. Received: " + tag);
                }
                case  77: {
                    if ("layout/fragment_plan_fact_status_0".equals(tag)) {
                        return new FragmentPlanFactStatusBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_plan_fact_status is invalid. Received: " + tag);
                }
                case  78: {
                    if ("layout/fragment_product_0".equals(tag)) {
                        return new FragmentProductBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
                }
                case  79: {
                    if ("layout/fragment_product_info_0".equals(tag)) {
                        return new FragmentProductInfoBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_info is invalid. Received: " + tag);
                }
                case  80: {
                    if ("layout/fragment_project_form_files_0".equals(tag)) {
                        return new FragmentProjectFormFilesBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_project_form_files is invalid. Received: " + tag);
                }
                case  81: {
                    if ("layout/fragment_project_form_intro_0".equals(tag)) {
                        return new FragmentProjectFormIntroBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_project_form_intro is invalid. Received: " + tag);
                }
                case  82: {
                    if ("layout/fragment_project_form_user_data_0".equals(tag)) {
                        return new FragmentProjectFormUserDataBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_project_form_user_data is invalid. Received: " + tag);
                }
                case  83: {
                    if ("layout/fragment_project_form_work_types_0".equals(tag)) {
                        return new FragmentProjectFormWorkTypesBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_project_form_work_types is invalid. Received: " + tag);
                }
                case  84: {
                    if ("layout/fragment_sections_0".equals(tag)) {
                        return new FragmentSectionsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sections is invalid. Received: " + tag);
                }
                case  85: {
                    if ("layout/fragment_shipment_0".equals(tag)) {
                        return new FragmentShipmentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shipment is invalid. Received: " + tag);
                }
                case  86: {
                    if ("layout/fragment_web_view_0".equals(tag)) {
                        return new FragmentWebViewBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
                }
                // Item layouts start at case 87. Cases 87 to 100 are handled here, and the rest of
                // the item_ layouts are handled in internalGetViewDataBinding2.
                case  87: {
                    if ("layout/item_additional_info_0".equals(tag)) {
                        return new ItemAdditionalInfoBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_additional_info is invalid. Received: " + tag);
                }
                case  88: {
                    if ("layout/item_analog_product_0".equals(tag)) {
                        return new ItemAnalogProductBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_analog_product is invalid. Received: " + tag);
                }
                case  89: {
                    if ("layout/item_arrear_0".equals(tag)) {
                        return new ItemArrearBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_arrear is invalid. Received: " + tag);
                }
                case  90: {
                    if ("layout/item_brand_certificates_0".equals(tag)) {
                        return new ItemBrandCertificatesBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_brand_certificates is invalid. Received: " + tag);
                }
                case  91: {
                    if ("layout/item_cart_0".equals(tag)) {
                        return new ItemCartBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
                }
                case  92: {
                    if ("layout/item_cart_layout_0".equals(tag)) {
                        return new ItemCartLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_cart_layout is invalid. Received: " + tag);
                }
                case  93: {
                    if ("layout/item_catalog_group_0".equals(tag)) {
                        return new ItemCatalogGroupBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_catalog_group is invalid. Received: " + tag);
                }
                case  94: {
                    if ("layout/item_catalog_item_0".equals(tag)) {
                        return new ItemCatalogItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_catalog_item is invalid. Received: " + tag);
                }
                case  95: {
                    if ("layout/item_certificate_0".equals(tag)) {
                        return new ItemCertificateBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_certificate is invalid. Received: " + tag);
                }
                // item_client (96) is the only client-row layout in this switch;
                // item_plan_fact_client and item_new_plan_fact_client are handled with their own
                // numbers above 100.
                case  96: {
                    if ("layout/item_client_0".equals(tag)) {
                        return new ItemClientBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_client is invalid. Received: " + tag);
                }
                case  97: {
                    if ("layout/item_commercial_offer_head_0".equals(tag)) {
                        return new ItemCommercialOfferHeadBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_commercial_offer_head is invalid. Received: " + tag);
                }
                case  98: {
                    if ("layout/item_composition_item_0".equals(tag)) {
                        return new ItemCompositionItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_composition_item is invalid. Received: " + tag);
                }
                // The only accepted tag here has the "layout-v23/" prefix. InnerLayoutIdLookup
                // stores the same string for item_custom_price, so
                // getLayoutId("layout-v23/item_custom_price_0") returns
                // R.layout.item_custom_price, and passing that result back in reaches this case
                // and succeeds.
                case  99: {
                    if ("layout-v23/item_custom_price_0".equals(tag)) {
                        return new ItemCustomPriceBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_custom_price is invalid. Received: " + tag);
                }
                // Case 100 is the highest number handled inside this method. Its tag uses the
                // plain "layout/" prefix, unlike case 99 just above.
                case  100: {
                    if ("layout/item_custom_price_horizontal_0".equals(tag)) {
                        return new ItemCustomPriceHorizontalBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_custom_price_horizontal is invalid. Received: " + tag);
                }
            }
            // Any positive number with no case here, that is 101 to 143, is passed on together
            // with the tag already read. Because the null-tag check above runs first,
            // internalGetViewDataBinding2 never sees a null tag on this path.
            return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // A layout id not present in INTERNAL_LAYOUT_ID_LOOKUP gives a null result, and the view
        // is left untouched.
        return null;
    }

    /**
     * Overload for a layout whose inflation produced several root views. It checks the array, maps
     * the layout id and requires a tag on views[0], but its switch has no cases, so every call
     * that passes the tag check returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so views[0] below never goes
        // out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view overload, so unknown layout ids again give 0 and
        // end in null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root view's tag is checked; tags on the other elements of the array
            // are never read here.
            final Object tag = views[0].getTag();
            // With a known layout id and a null tag on views[0], this overload throws just like
            // the single-view one, even though its switch would not build anything.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case labels exist, so control always leaves the switch without returning and
            // reaches the null below.
            switch(localizedLayoutId) {
            }
        }
        // The result for an unknown layout id, and also for a known one whose first view has a
        // tag.
        return null;
    }

    /**
     * Reverse of getDataBinder's tag check: maps a tag string to its R.layout value. It returns 0
     * for a null tag and for any tag not in InnerLayoutIdLookup, the same "none" value used by the
     * forward lookup table.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered before the map is touched, so callers may pass View.getTag
        // results that are null without any extra check.
        if (tag == null) {
            return 0;
        }
        // The lookup is an exact string match. "layout/item_promotion_0" is not a key (only
        // "layout-v23/item_promotion_0" is), so it returns 0, while "layout/item_empty_0" returns
        // R.layout.item_empty.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, which is why a missing key is
        // turned into 0 explicitly.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a small integer id to a property name through InnerBrLookup. Ids 0 to 91 give names,
     * for example 7 gives "cart" and 0 gives "_all". SparseArray.get returns null for any id not
     * in the table, such as 92 or -1, so the result may be null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The value comes straight from the shared static table, and nothing is added or changed
        // on a miss.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the mappers this mapper depends on. The list is new on every call and always holds
     * exactly one element, a new androidx.databinding.library.baseAdapters.DataBinderMapperImpl,
     * so callers may change the returned list freely.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single element added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The class is written fully qualified because it has the same simple name,
        // DataBinderMapperImpl, as this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the id-to-name table used by convertBrIdToString. Its static block runs when the
     * nested class is first used, not when the outer class loads, so the table is filled on the
     * first name lookup.
     */
    public static final class InnerBrLookup {
        /**
         * Capacity 92 matches the 92 entries, ids 0 to 91.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(92);

        static {
            // Id 0 is "_all". The remaining names follow in alphabetical order from 1, so an id's
            // number is the position of its name in that sorted list, for example "account" is 1
            // and "accountID" is 2.
            sKeys.put(0, "_all");
            sKeys.put(1, "account");
            sKeys.put(2, "accountID");
            sKeys.put(3, "analogCount");
            sKeys.put(4, "attribute");
            sKeys.put(5, "brand");
            sKeys.put(6, "buildConfig");
            sKeys.put(7, "cart");
            sKeys.put(8, "certificate");
            // "client" is 9. Because the numbering is positional, inserting a new name earlier in
            // the alphabet would shift every later id, and every other table or binding that uses
            // these numbers would have to move with it.
            sKeys.put(9, "client");
            sKeys.put(10, "columnsCount");
            sKeys.put(11, "comment");
            sKeys.put(12, "complementaryInfo");
            sKeys.put(13, "count");
            sKeys.put(14, "countComposition");
            sKeys.put(15, "currency");
            sKeys.put(16, "defectiveCount");
            sKeys.put(17, "deliveryName");
            sKeys.put(18, "file");
            sKeys.put(19, "group");
            sKeys.put(20, "hasCertificates");
            sKeys.put(21, "hasItems");
            sKeys.put(22, "hasMultipleDeliveries");
            sKeys.put(23, "hasProductPolicies");
            sKeys.put(24, "imageRootPath");
            sKeys.put(25, "invoice");
            sKeys.put(26, "isAccountProgress");
            sKeys.put(27, "isAdditionalInfoProgress");
            sKeys.put(28, "isBlocked");
            sKeys.put(29, "isComposition");
            sKeys.put(30, "isDefaultPriceChecked");
            sKeys.put(31, "isDefaultSection");
            sKeys.put(32, "isDefective");
            sKeys.put(33, "isDiscountAvailable");
            sKeys.put(34, "isDiscountChecked");
            sKeys.put(35, "isFavorite");
            sKeys.put(36, "isFullDescription");
            sKeys.put(37, "isHasAnalog");
            sKeys.put(38, "isHasCustomViewType");
            sKeys.put(39, "isHasDefective");
            sKeys.put(40, "isHasDiscount");
            sKeys.put(41, "isHasManualPriceRef");
            sKeys.put(42, "isHasSupply");
            sKeys.put(43, "isLastForm");
            // "isLoading" is 44. All the is-prefixed names, 26 to 58, sit together because of the
            // alphabetical ordering, not because of any grouping in the code.
            sKeys.put(44, "isLoading");
            sKeys.put(45, "isManualInputChecked");
            sKeys.put(46, "isManualPriceChecked");
            sKeys.put(47, "isOddmentsRefreshProgress");
            sKeys.put(48, "isPending");
            sKeys.put(49, "isPricePolicyProgress");
            sKeys.put(50, "isProductProgress");
            sKeys.put(51, "isProgress");
            sKeys.put(52, "isSale");
            sKeys.put(53, "isScrolling");
            sKeys.put(54, "isSearchProgress");
            sKeys.put(55, "isShowAll");
            sKeys.put(56, "isShowing");
            sKeys.put(57, "isShowingFab");
            sKeys.put(58, "isSinglePrice");
            // "item" is 59, directly after the is-prefixed names, since "ite" sorts after "isS".
            sKeys.put(59, "item");
            sKeys.put(60, "itemExists");
            sKeys.put(61, "lastUpdateDate");
            sKeys.put(62, "limit");
            sKeys.put(63, "message");
            sKeys.put(64, "name");
            sKeys.put(65, "npStatus");
            sKeys.put(66, "pattern");
            sKeys.put(67, "planFact");
            sKeys.put(68, "price");
            sKeys.put(69, "process");
            sKeys.put(70, "product");
            sKeys.put(71, "progress");
            sKeys.put(72, "promotion");
            sKeys.put(73, "quantity");
            sKeys.put(74, "realization");
            sKeys.put(75, "result");
            sKeys.put(76, "search");
            sKeys.put(77, "searchResult");
            sKeys.put(78, "section");
            sKeys.put(79, "selectedWarehouses");
            sKeys.put(80, "shipment");
            sKeys.put(81, "state");
            sKeys.put(82, "sum");
            sKeys.put(83, "sumWithDiscount");
            sKeys.put(84, "supplyDate");
            sKeys.put(85, "text");
            sKeys.put(86, "updateDate");
            sKeys.put(87, "url");
            sKeys.put(88, "vendorCode");
            sKeys.put(89, "viewBnPrice");
            sKeys.put(90, "viewRetailPrice");
            // "warehouses" is 91, the highest id. convertBrIdToString(91) returns it, and
            // convertBrIdToString(92) returns null.
            sKeys.put(91, "warehouses");
        }
    }

    /**
     * Holds the tag-to-layout-id table used by getLayoutId. Like InnerBrLookup it is filled in its
     * own static block, the first time getLayoutId reads it.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * Initial capacity 143 is the number of entries. HashMap's default load factor is 0.75, so
         * the map may still grow once while the entries are being added; this affects only
         * allocation, not results.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(143);

        static {
            // Each key is exactly the literal that the matching switch case compares against, so
            // getLayoutId(tag) followed by getDataBinder with the returned id reaches the case
            // whose equals test accepts that same tag. Worked example:
            // "layout/activity_add_to_cart_0" gives R.layout.activity_add_to_cart, which the
            // forward table maps to case 1.
            sKeys.put("layout/activity_add_to_cart_0", R.layout.activity_add_to_cart);
            sKeys.put("layout/activity_booker_request_0", R.layout.activity_booker_request);
            sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
            sKeys.put("layout/activity_certificates_list_0", R.layout.activity_certificates_list);
            sKeys.put("layout/activity_commercial_offer_0", R.layout.activity_commercial_offer);
            sKeys.put("layout/activity_delivery_form_0", R.layout.activity_delivery_form);
            sKeys.put("layout/activity_delivery_return_form_0", R.layout.activity_delivery_return_form);
            sKeys.put("layout/activity_delivery_selection_0", R.layout.activity_delivery_selection);
            sKeys.put("layout/activity_developer_features_0", R.layout.activity_developer_features);
            sKeys.put("layout/activity_email_code_0", R.layout.activity_email_code);
            sKeys.put("layout/activity_email_login_0", R.layout.activity_email_login);
            sKeys.put("layout/activity_form_order_0", R.layout.activity_form_order);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            // "layout/activity_main_0" gives R.layout.activity_main. Since keys are whole strings,
            // a tag with a different folder prefix or suffix number would return 0 here.
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_pattern_list_0", R.layout.activity_pattern_list);
            sKeys.put("layout/activity_pending_order_items_0", R.layout.activity_pending_order_items);
            sKeys.put("layout/activity_pending_orders_0", R.layout.activity_pending_orders);
            sKeys.put("layout/activity_phone_call_process_0", R.layout.activity_phone_call_process);
            sKeys.put("layout/activity_phone_code_0", R.layout.activity_phone_code);
            sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
            sKeys.put("layout/activity_pin_code_mono_0", R.layout.activity_pin_code_mono);
            sKeys.put("layout/activity_plan_fact_0", R.layout.activity_plan_fact);
            sKeys.put("layout/activity_product_0", R.layout.activity_product);
            sKeys.put("layout/activity_product_portrait_0", R.layout.activity_product_portrait);
            sKeys.put("layout/activity_project_form_0", R.layout.activity_project_form);
            sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
            sKeys.put("layout/activity_restore_password_0", R.layout.activity_restore_password);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
            sKeys.put("layout/dialog_analogs_list_0", R.layout.dialog_analogs_list);
            sKeys.put("layout/dialog_calendar_0", R.layout.dialog_calendar);
            sKeys.put("layout/dialog_catalog_download_0", R.layout.dialog_catalog_download);
            sKeys.put("layout/dialog_client_select_progress_0", R.layout.dialog_client_select_progress);
            sKeys.put("layout/dialog_column_count_0", R.layout.dialog_column_count);
            sKeys.put("layout/dialog_composition_list_0", R.layout.dialog_composition_list);
            sKeys.put("layout/dialog_create_pattern_0", R.layout.dialog_create_pattern);
            sKeys.put("layout/dialog_date_range_0", R.layout.dialog_date_range);
            sKeys.put("layout/dialog_last_categories_0", R.layout.dialog_last_categories);
            sKeys.put("layout/dialog_photo_0", R.layout.dialog_photo);
            sKeys.put("layout/dialog_price_change_0", R.layout.dialog_price_change);
            sKeys.put("layout/dialog_product_code_0", R.layout.dialog_product_code);
            sKeys.put("layout/dialog_product_plan_fact_0", R.layout.dialog_product_plan_fact);
            sKeys.put("layout/dialog_promotion_list_0", R.layout.dialog_promotion_list);
            sKeys.put("layout/dialog_single_photo_0", R.layout.dialog_single_photo);
            sKeys.put("layout/dialog_update_changes_0", R.layout.dialog_update_changes);
            sKeys.put("layout/dialog_web_view_0", R.layout.dialog_web_view);
            sKeys.put("layout/drawer_product_header_0", R.layout.drawer_product_header);
            sKeys.put("layout/drawer_search_footer_0", R.layout.drawer_search_footer);
            sKeys.put("layout/drawer_search_header_0", R.layout.drawer_search_header);
            sKeys.put("layout/form_autocomplete_0", R.layout.form_autocomplete);
            sKeys.put("layout/form_checkbox_0", R.layout.form_checkbox);
            sKeys.put("layout/form_date_0", R.layout.form_date);
            sKeys.put("layout/form_dropdown_0", R.layout.form_dropdown);
            sKeys.put("layout/form_edit_text_0", R.layout.form_edit_text);
            sKeys.put("layout/form_phone_0", R.layout.form_phone);
            sKeys.put("layout/fragment_bottom_info_0", R.layout.fragment_bottom_info);
            sKeys.put("layout/fragment_brand_catalog_0", R.layout.fragment_brand_catalog);
            sKeys.put("layout/fragment_catalog_0", R.layout.fragment_catalog);
            sKeys.put("layout/fragment_catalog_download_0", R.layout.fragment_catalog_download);
            sKeys.put("layout/fragment_client_tab_0", R.layout.fragment_client_tab);
            sKeys.put("layout/fragment_clients_0", R.layout.fragment_clients);
            sKeys.put("layout/fragment_code_scanner_0", R.layout.fragment_code_scanner);
            sKeys.put("layout/fragment_debug_bottom_sheet_0", R.layout.fragment_debug_bottom_sheet);
            sKeys.put("layout/fragment_form_order_0", R.layout.fragment_form_order);
            sKeys.put("layout/fragment_information_0", R.layout.fragment_information);
            sKeys.put("layout/fragment_make_return_0", R.layout.fragment_make_return);
            sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
            sKeys.put("layout/fragment_pending_delivery_returns_0", R.layout.fragment_pending_delivery_returns);
            sKeys.put("layout/fragment_pending_orders_0", R.layout.fragment_pending_orders);
            sKeys.put("layout/fragment_pin_code_mono_0", R.layout.fragment_pin_code_mono);
            sKeys.put("layout/fragment_plan_fact_0", R.layout.fragment_plan_fact);
            sKeys.put("layout/fragment_plan_fact_clients_0", R.layout.fragment_plan_fact_clients);
            sKeys.put("layout/fragment_plan_fact_clients_today_0", R.layout.fragment_plan_fact_clients_today);
            sKeys.put("layout/fragment_plan_fact_functional_attribute_0", R.layout.fragment_plan_fact_functional_attribute);
            sKeys.put("layout/fragment_plan_fact_loading_0", R.layout.fragment_plan_fact_loading);
            sKeys.put("layout/fragment_plan_fact_status_0", R.layout.fragment_plan_fact_status);
            sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
            sKeys.put("layout/fragment_product_info_0", R.layout.fragment_product_info);
            sKeys.put("layout/fragment_project_form_files_0", R.layout.fragment_project_form_files);
            sKeys.put("layout/fragment_project_form_intro_0", R.layout.fragment_project_form_intro);
            sKeys.put("layout/fragment_project_form_user_data_0", R.layout.fragment_project_form_user_data);
            sKeys.put("layout/fragment_project_form_work_types_0", R.layout.fragment_project_form_work_types);
            sKeys.put("layout/fragment_sections_0", R.layout.fragment_sections);
            sKeys.put("layout/fragment_shipment_0", R.layout.fragment_shipment);
            sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
            sKeys.put("layout/item_additional_info_0", R.layout.item_additional_info);
            sKeys.put("layout/item_analog_product_0", R.layout.item_analog_product);
            sKeys.put("layout/item_arrear_0", R.layout.item_arrear);
            sKeys.put("layout/item_brand_certificates_0", R.layout.item_brand_certificates);
            sKeys.put("layout/item_cart_0", R.layout.item_cart);
            sKeys.put("layout/item_cart_layout_0", R.layout.item_cart_layout);
            sKeys.put("layout/item_catalog_group_0", R.layout.item_catalog_group);
            sKeys.put("layout/item_catalog_item_0", R.layout.item_catalog_item);
            sKeys.put("layout/item_certificate_0", R.layout.item_certificate);
            sKeys.put("layout/item_client_0", R.layout.item_client);
            sKeys.put("layout/item_commercial_offer_head_0", R.layout.item_commercial_offer_head);
            sKeys.put("layout/item_composition_item_0", R.layout.item_composition_item);
            // One of two keys with the "layout-v23/" prefix. It agrees with case 99's literal, so
            // the reverse and forward directions accept the same tag for item_custom_price.
            sKeys.put("layout-v23/item_custom_price_0", R.layout.item_custom_price);
            // The horizontal variant keeps the plain "layout/" prefix, matching case 100. The two
            // item_custom_price entries cannot be looked up with each other's prefix.
            sKeys.put("layout/item_custom_price_horizontal_0", R.layout.item_custom_price_horizontal);
            sKeys.put("layout/item_date_range_0", R.layout.item_date_range);
            sKeys.put("layout/item_delivery_0", R.layout.item_delivery);
            sKeys.put("layout/item_delivery_form_0", R.layout.item_delivery_form);
            sKeys.put("layout/item_delivery_form_header_0", R.layout.item_delivery_form_header);
            sKeys.put("layout/item_delivery_return_0", R.layout.item_delivery_return);
            sKeys.put("layout/item_delivery_return_form_0", R.layout.item_delivery_return_form);
            sKeys.put("layout/item_delivery_return_form_head_0", R.layout.item_delivery_return_form_head);
            sKeys.put("layout/item_empty_0", R.layout.item_empty);
            sKeys.put("layout/item_gallery_main_photo_0", R.layout.item_gallery_main_photo);
            sKeys.put("layout/item_gallery_photo_0", R.layout.item_gallery_photo);
            sKeys.put("layout/item_last_category_0", R.layout.item_last_category);
            sKeys.put("layout/item_new_plan_fact_client_0", R.layout.item_new_plan_fact_client);
            sKeys.put("layout/item_notification_0", R.layout.item_notification);
            // The keys for item_oddment and item_oddments (next line) differ by one character and
            // map to different layout ids, so each tag resolves only to its own layout.
            sKeys.put("layout/item_oddment_0", R.layout.item_oddment);
            sKeys.put("layout/item_oddments_0", R.layout.item_oddments);
            sKeys.put("layout/item_offer_cart_0", R.layout.item_offer_cart);
            sKeys.put("layout/item_pattern_0", R.layout.item_pattern);
            sKeys.put("layout/item_pending_delivery_return_item_0", R.layout.item_pending_delivery_return_item);
            sKeys.put("layout/item_pending_order_0", R.layout.item_pending_order);
            sKeys.put("layout/item_pending_order_item_0", R.layout.item_pending_order_item);
            sKeys.put("layout/item_plan_fact_client_0", R.layout.item_plan_fact_client);
            sKeys.put("layout/item_plan_fact_client_today_0", R.layout.item_plan_fact_client_today);
            sKeys.put("layout/item_plan_fact_functional_attribute_0", R.layout.item_plan_fact_functional_attribute);
            sKeys.put("layout/item_plan_fact_group_0", R.layout.item_plan_fact_group);
            sKeys.put("layout/item_price_0", R.layout.item_price);
            sKeys.put("layout/item_prices_list_0", R.layout.item_prices_list);
            sKeys.put("layout/item_product_0", R.layout.item_product);
            sKeys.put("layout/item_product_photo_0", R.layout.item_product_photo);
            sKeys.put("layout/item_product_price_0", R.layout.item_product_price);
            sKeys.put("layout/item_project_form_file_0", R.layout.item_project_form_file);
            // The second "layout-v23/" key, in agreement with case 131. Looking up
            // "layout/item_promotion_0" instead misses and yields 0.
            sKeys.put("layout-v23/item_promotion_0", R.layout.item_promotion);
            sKeys.put("layout/item_realization_0", R.layout.item_realization);
            sKeys.put("layout/item_return_invoice_0", R.layout.item_return_invoice);
            sKeys.put("layout/item_return_invoice_product_0", R.layout.item_return_invoice_product);
            sKeys.put("layout/item_section_0", R.layout.item_section);
            sKeys.put("layout/item_shipment_0", R.layout.item_shipment);
            sKeys.put("layout/item_shipment_product_0", R.layout.item_shipment_product);
            sKeys.put("layout/marker_view_0", R.layout.marker_view);
            // "layout/new_activity_login_0" and "layout/activity_login_0" are separate keys
            // mapping to separate layout ids, 139 and 13 in the forward table.
            sKeys.put("layout/new_activity_login_0", R.layout.new_activity_login);
            sKeys.put("layout/view_drawer_header_0", R.layout.view_drawer_header);
            sKeys.put("layout/view_mono_keyboard_0", R.layout.view_mono_keyboard);
            sKeys.put("layout/view_mono_pin_code_0", R.layout.view_mono_pin_code);
            // The last of the 143 entries. The layout names of all three layout tables end with
            // view_user_search, so a new layout must be added to this map, to
            // INTERNAL_LAYOUT_ID_LOOKUP and to a switch case for the three to stay consistent.
            sKeys.put("layout/view_user_search_0", R.layout.view_user_search);
        }
    }
}
