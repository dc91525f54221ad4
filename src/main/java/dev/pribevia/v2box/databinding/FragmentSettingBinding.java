/*
 * Gives typed, non-null references to the views of the fragment_setting layout, gathered in one
 * pass over the inflated tree. Callers either use an inflate overload, which inflates
 * R.layout.fragment_setting, optionally adds it to a parent and then passes it to bind, or call
 * bind directly on a root they inflated themselves. bind looks up each required id in a fixed
 * order and, only if all are present, hands them positionally to the private constructor; the
 * first missing id ends the pass with an exception. Once built, every field is final, so an
 * instance never changes and getRoot keeps returning the root given to bind.
 */
package dev.pribevia.v2box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.pribevia.v2box.R;

/**
 * Implements the ViewBinding interface, whose single method getRoot is met by returning rootView;
 * everything else here is the static path that builds an instance and the final view fields that
 * path fills.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the view it receives to
   * ConstraintLayout before passing it to the constructor, so a layout whose top view is another
   * class fails with ClassCastException after every child lookup has already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching R.id; the NonNull
   * annotations are backed by bind, which never constructs an instance while any lookup returned
   * null.
   */
  @NonNull
  public final TextView allowInsequreDescription;

  @NonNull
  public final ConstraintLayout allowInsequreLayout;

  @NonNull
  public final Switch allowInsequreSwitch;

  @NonNull
  public final TextView allowInsequreTitle;

  @NonNull
  public final TextView allowLocalSharingDescription;

  @NonNull
  public final ConstraintLayout allowLocalSharingLayout;

  @NonNull
  public final Switch allowLocalSharingSwitch;

  @NonNull
  public final TextView allowLocalSharingTitle;

  @NonNull
  public final TextView contactEmail;

  @NonNull
  public final TextView contactTelegram;

  /**
   * Declared as ImageView rather than a button class, so callers get what ImageView and View
   * offer, such as click listeners and image setters, without a cast.
   */
  @NonNull
  public final ImageView copyDeviceIdBtn;

  @NonNull
  public final TextView deviceIdDescription;

  @NonNull
  public final ConstraintLayout deviceIdLayout;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView deviceIdTitle;

  @NonNull
  public final TextView dnsSetting;

  /**
   * This field, edtAllowConnectionFromLanSocks5, edtMux and userAgentAlertText are the only
   * EditText fields here; the first three come from camelCase ids that keep their name unchanged
   * as field names.
   */
  @NonNull
  public final EditText edtAllowConnectionFromLanHttpPort;

  @NonNull
  public final EditText edtAllowConnectionFromLanSocks5;

  @NonNull
  public final EditText edtMux;

  @NonNull
  public final TextView header;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView languageTitle;

  /**
   * LinearLayout containers like this one are held as their layout class, so callers can change
   * the orientation or visibility of the whole group through one reference.
   */
  @NonNull
  public final LinearLayout linAllowLan;

  @NonNull
  public final LinearLayout linLanguageSettings;

  @NonNull
  public final LinearLayout linXudpProxyOption;

  @NonNull
  public final TextView muxDescription;

  @NonNull
  public final ConstraintLayout muxSettingLayout;

  /**
   * The field name copies its id, mux_setting_swicth, in camelCase; the field could be renamed on
   * its own, but the R.id reference in bind must keep the id's spelling from the layout.
   */
  @NonNull
  public final Switch muxSettingSwicth;

  @NonNull
  public final TextView muxSettingTitle;

  @NonNull
  public final LinearLayout muxSettingsHiddenLayout;

  @NonNull
  public final TextView perAppProxyDescription;

  @NonNull
  public final ConstraintLayout perAppProxyLayout;

  @NonNull
  public final Switch perAppProxySwicth;

  @NonNull
  public final TextView perAppProxyTitle;

  @NonNull
  public final TextView preferIpv6Description;

  @NonNull
  public final ConstraintLayout preferIpv6Layout;

  @NonNull
  public final Switch preferIpv6Switch;

  @NonNull
  public final TextView preferIpv6Title;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView rateApp;

  @NonNull
  public final TextView routeSettings;

  @NonNull
  public final TextView showLogs;

  @NonNull
  public final TextView speedTest;

  @NonNull
  public final TextView subscriptions;

  @NonNull
  public final TextView terms;

  /**
   * textView8 and textView9 carry no more meaning in their names than their ids do; what text they
   * show is set by the layout or by callers, not here.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvXrayVersion;

  @NonNull
  public final TextView txtXudpProxyOption;

  /**
   * Although named like a label, this is an EditText, matching the lookup type in bind; changing
   * the layout view to a plain TextView would make bind throw ClassCastException.
   */
  @NonNull
  public final EditText userAgentAlertText;

  @NonNull
  public final TextView userAgentDescription;

  @NonNull
  public final ConstraintLayout userAgentLayout;

  @NonNull
  public final LinearLayout userAgentOptionHiddenLin;

  @NonNull
  public final LinearLayout userAgentOptionLin;

  @NonNull
  public final TextView userAgentResetText;

  @NonNull
  public final TextView userAgentText;

  @NonNull
  public final TextView userAgentTitle;

  /**
   * Typed as plain View, so any view class under R.id.view satisfies the lookup; it is the last id
   * that bind checks.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. The
   * parameters are positional and many share the type TextView, so a reordering here that is not
   * mirrored at the call in bind would still compile but store views in the wrong fields.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowInsequreDescription, @NonNull ConstraintLayout allowInsequreLayout,
      @NonNull Switch allowInsequreSwitch, @NonNull TextView allowInsequreTitle,
      @NonNull TextView allowLocalSharingDescription,
      @NonNull ConstraintLayout allowLocalSharingLayout, @NonNull Switch allowLocalSharingSwitch,
      @NonNull TextView allowLocalSharingTitle, @NonNull TextView contactEmail,
      @NonNull TextView contactTelegram, @NonNull ImageView copyDeviceIdBtn,
      @NonNull TextView deviceIdDescription, @NonNull ConstraintLayout deviceIdLayout,
      @NonNull TextView deviceIdText, @NonNull TextView deviceIdTitle,
      @NonNull TextView dnsSetting, @NonNull EditText edtAllowConnectionFromLanHttpPort,
      @NonNull EditText edtAllowConnectionFromLanSocks5, @NonNull EditText edtMux,
      @NonNull TextView header, @NonNull ConstraintLayout languageLayout,
      @NonNull TextView languageText, @NonNull TextView languageTitle,
      @NonNull LinearLayout linAllowLan, @NonNull LinearLayout linLanguageSettings,
      @NonNull LinearLayout linXudpProxyOption, @NonNull TextView muxDescription,
      @NonNull ConstraintLayout muxSettingLayout, @NonNull Switch muxSettingSwicth,
      @NonNull TextView muxSettingTitle, @NonNull LinearLayout muxSettingsHiddenLayout,
      @NonNull TextView perAppProxyDescription, @NonNull ConstraintLayout perAppProxyLayout,
      @NonNull Switch perAppProxySwicth, @NonNull TextView perAppProxyTitle,
      @NonNull TextView preferIpv6Description, @NonNull ConstraintLayout preferIpv6Layout,
      @NonNull Switch preferIpv6Switch, @NonNull TextView preferIpv6Title,
      @NonNull TextView privacyPolicy, @NonNull TextView rateApp, @NonNull TextView routeSettings,
      @NonNull TextView showLogs, @NonNull TextView speedTest, @NonNull TextView subscriptions,
      @NonNull TextView terms, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView tvAppVersion, @NonNull TextView tvXrayVersion,
      @NonNull TextView txtXudpProxyOption, @NonNull EditText userAgentAlertText,
      @NonNull TextView userAgentDescription, @NonNull ConstraintLayout userAgentLayout,
      @NonNull LinearLayout userAgentOptionHiddenLin, @NonNull LinearLayout userAgentOptionLin,
      @NonNull TextView userAgentResetText, @NonNull TextView userAgentText,
      @NonNull TextView userAgentTitle, @NonNull View view) {
    // Plain assignments with no checks; validation already happened in bind, and the fields are
    // final, so the binding cannot later be pointed at other views.
    this.rootView = rootView;
    this.allowInsequreDescription = allowInsequreDescription;
    this.allowInsequreLayout = allowInsequreLayout;
    this.allowInsequreSwitch = allowInsequreSwitch;
    this.allowInsequreTitle = allowInsequreTitle;
    this.allowLocalSharingDescription = allowLocalSharingDescription;
    this.allowLocalSharingLayout = allowLocalSharingLayout;
    this.allowLocalSharingSwitch = allowLocalSharingSwitch;
    this.allowLocalSharingTitle = allowLocalSharingTitle;
    this.contactEmail = contactEmail;
    this.contactTelegram = contactTelegram;
    this.copyDeviceIdBtn = copyDeviceIdBtn;
    this.deviceIdDescription = deviceIdDescription;
    this.deviceIdLayout = deviceIdLayout;
    this.deviceIdText = deviceIdText;
    this.deviceIdTitle = deviceIdTitle;
    this.dnsSetting = dnsSetting;
    this.edtAllowConnectionFromLanHttpPort = edtAllowConnectionFromLanHttpPort;
    this.edtAllowConnectionFromLanSocks5 = edtAllowConnectionFromLanSocks5;
    this.edtMux = edtMux;
    this.header = header;
    this.languageLayout = languageLayout;
    this.languageText = languageText;
    this.languageTitle = languageTitle;
    this.linAllowLan = linAllowLan;
    this.linLanguageSettings = linLanguageSettings;
    this.linXudpProxyOption = linXudpProxyOption;
    this.muxDescription = muxDescription;
    this.muxSettingLayout = muxSettingLayout;
    this.muxSettingSwicth = muxSettingSwicth;
    this.muxSettingTitle = muxSettingTitle;
    this.muxSettingsHiddenLayout = muxSettingsHiddenLayout;
    this.perAppProxyDescription = perAppProxyDescription;
    this.perAppProxyLayout = perAppProxyLayout;
    this.perAppProxySwicth = perAppProxySwicth;
    this.perAppProxyTitle = perAppProxyTitle;
    this.preferIpv6Description = preferIpv6Description;
    this.preferIpv6Layout = preferIpv6Layout;
    this.preferIpv6Switch = preferIpv6Switch;
    this.preferIpv6Title = preferIpv6Title;
    this.privacyPolicy = privacyPolicy;
    this.rateApp = rateApp;
    this.routeSettings = routeSettings;
    this.showLogs = showLogs;
    this.speedTest = speedTest;
    this.subscriptions = subscriptions;
    this.terms = terms;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvAppVersion = tvAppVersion;
    this.tvXrayVersion = tvXrayVersion;
    this.txtXudpProxyOption = txtXudpProxyOption;
    this.userAgentAlertText = userAgentAlertText;
    this.userAgentDescription = userAgentDescription;
    this.userAgentLayout = userAgentLayout;
    this.userAgentOptionHiddenLin = userAgentOptionHiddenLin;
    this.userAgentOptionLin = userAgentOptionLin;
    this.userAgentResetText = userAgentResetText;
    this.userAgentText = userAgentText;
    this.userAgentTitle = userAgentTitle;
    this.view = view;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, on every call, so it can be
   * compared by identity with the view the caller inflated.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attachment; the root is then
   * inflated without parent layout params, and the caller is responsible for adding it to a
   * hierarchy.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent may be true only when parent is non-null, because the parent is
   * dereferenced directly below.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true: giving the inflater the parent
    // lets it build layout params suited to that parent, while the attachment itself is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // With attachToParent true and parent null, the addView call throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the root has already
    // been added to parent when the exception leaves this method.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree, which must contain every required id below
   * rootView and have a ConstraintLayout as rootView itself. The result is either a complete
   * binding or a NullPointerException; no partially filled instance is ever returned.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labeled block rather than a loop: each break missingId skips straight past the return to
    // the error path, leaving id holding the failing lookup. The label shares its name with the
    // local String declared after the block, which Java allows because labels and variables live
    // in separate namespaces.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest one is reported; for example, if both header and view are
      // absent, the message names header.
      id = R.id.allow_insequre_description;
      TextView allowInsequreDescription = ViewBindings.findChildViewById(rootView, id);
      if (allowInsequreDescription == null) {
        break missingId;
      }

      id = R.id.allow_insequre_layout;
      ConstraintLayout allowInsequreLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowInsequreLayout == null) {
        break missingId;
      }

      id = R.id.allow_insequre_switch;
      // The generic findChildViewById result is cast to the declared type at this assignment, so
      // an id that exists but belongs to a view of another class fails with ClassCastException
      // here instead of reaching the missing-view path.
      Switch allowInsequreSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowInsequreSwitch == null) {
        break missingId;
      }

      id = R.id.allow_insequre_title;
      TextView allowInsequreTitle = ViewBindings.findChildViewById(rootView, id);
      if (allowInsequreTitle == null) {
        break missingId;
      }

      id = R.id.allow_local_sharing_description;
      TextView allowLocalSharingDescription = ViewBindings.findChildViewById(rootView, id);
      if (allowLocalSharingDescription == null) {
        break missingId;
      }

      id = R.id.allow_local_sharing_layout;
      ConstraintLayout allowLocalSharingLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowLocalSharingLayout == null) {
        break missingId;
      }

      id = R.id.allow_local_sharing_switch;
      Switch allowLocalSharingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowLocalSharingSwitch == null) {
        break missingId;
      }

      id = R.id.allow_local_sharing_title;
      TextView allowLocalSharingTitle = ViewBindings.findChildViewById(rootView, id);
      if (allowLocalSharingTitle == null) {
        break missingId;
      }

      id = R.id.contact_email;
      TextView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_telegram;
      TextView contactTelegram = ViewBindings.findChildViewById(rootView, id);
      if (contactTelegram == null) {
        break missingId;
      }

      id = R.id.copy_device_id_btn;
      // Same typed lookup as above, with ImageView as the expected class; any subclass of
      // ImageView found under this id is accepted.
      ImageView copyDeviceIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyDeviceIdBtn == null) {
        break missingId;
      }

      id = R.id.device_id_description;
      TextView deviceIdDescription = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdDescription == null) {
        break missingId;
      }

      id = R.id.device_id_layout;
      ConstraintLayout deviceIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdLayout == null) {
        break missingId;
      }

      id = R.id.device_id_text;
      TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.device_id_title;
      TextView deviceIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTitle == null) {
        break missingId;
      }

      id = R.id.dns_setting;
      TextView dnsSetting = ViewBindings.findChildViewById(rootView, id);
      if (dnsSetting == null) {
        break missingId;
      }

      id = R.id.edtAllowConnectionFromLanHttpPort;
      // EditText lookups need a view that is an EditText or a subclass; a plain TextView with this
      // id would fail at the cast before the null check is reached.
      EditText edtAllowConnectionFromLanHttpPort = ViewBindings.findChildViewById(rootView, id);
      if (edtAllowConnectionFromLanHttpPort == null) {
        break missingId;
      }

      id = R.id.edtAllowConnectionFromLanSocks5;
      EditText edtAllowConnectionFromLanSocks5 = ViewBindings.findChildViewById(rootView, id);
      if (edtAllowConnectionFromLanSocks5 == null) {
        break missingId;
      }

      id = R.id.edtMux;
      EditText edtMux = ViewBindings.findChildViewById(rootView, id);
      if (edtMux == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.language_layout;
      ConstraintLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.language_title;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.lin_allow_lan;
      LinearLayout linAllowLan = ViewBindings.findChildViewById(rootView, id);
      if (linAllowLan == null) {
        break missingId;
      }

      id = R.id.linLanguageSettings;
      LinearLayout linLanguageSettings = ViewBindings.findChildViewById(rootView, id);
      if (linLanguageSettings == null) {
        break missingId;
      }

      // Ids in this layout mix camelCase, as here, and snake_case, as in mux_description; the R.id
      // constant must match the layout's id exactly, while every field name is camelCase.
      id = R.id.linXudpProxyOption;
      LinearLayout linXudpProxyOption = ViewBindings.findChildViewById(rootView, id);
      if (linXudpProxyOption == null) {
        break missingId;
      }

      id = R.id.mux_description;
      TextView muxDescription = ViewBindings.findChildViewById(rootView, id);
      if (muxDescription == null) {
        break missingId;
      }

      id = R.id.mux_setting_layout;
      ConstraintLayout muxSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (muxSettingLayout == null) {
        break missingId;
      }

      id = R.id.mux_setting_swicth;
      Switch muxSettingSwicth = ViewBindings.findChildViewById(rootView, id);
      if (muxSettingSwicth == null) {
        break missingId;
      }

      id = R.id.mux_setting_title;
      TextView muxSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (muxSettingTitle == null) {
        break missingId;
      }

      id = R.id.muxSettingsHiddenLayout;
      LinearLayout muxSettingsHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (muxSettingsHiddenLayout == null) {
        break missingId;
      }

      id = R.id.per_app_proxy_description;
      TextView perAppProxyDescription = ViewBindings.findChildViewById(rootView, id);
      if (perAppProxyDescription == null) {
        break missingId;
      }

      id = R.id.per_app_proxy_layout;
      ConstraintLayout perAppProxyLayout = ViewBindings.findChildViewById(rootView, id);
      if (perAppProxyLayout == null) {
        break missingId;
      }

      id = R.id.per_app_proxy_swicth;
      Switch perAppProxySwicth = ViewBindings.findChildViewById(rootView, id);
      if (perAppProxySwicth == null) {
        break missingId;
      }

      id = R.id.per_app_proxy_title;
      TextView perAppProxyTitle = ViewBindings.findChildViewById(rootView, id);
      if (perAppProxyTitle == null) {
        break missingId;
      }

      id = R.id.prefer_ipv6_description;
      TextView preferIpv6Description = ViewBindings.findChildViewById(rootView, id);
      if (preferIpv6Description == null) {
        break missingId;
      }

      id = R.id.prefer_ipv6_layout;
      ConstraintLayout preferIpv6Layout = ViewBindings.findChildViewById(rootView, id);
      if (preferIpv6Layout == null) {
        break missingId;
      }

      // prefer_ipv6_switch follows the same snake_case to camelCase mapping, and its Switch type
      // is checked at this assignment as for the other switch lookups.
      id = R.id.prefer_ipv6_switch;
      Switch preferIpv6Switch = ViewBindings.findChildViewById(rootView, id);
      if (preferIpv6Switch == null) {
        break missingId;
      }

      id = R.id.prefer_ipv6_title;
      TextView preferIpv6Title = ViewBindings.findChildViewById(rootView, id);
      if (preferIpv6Title == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rate_app;
      TextView rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.route_settings;
      TextView routeSettings = ViewBindings.findChildViewById(rootView, id);
      if (routeSettings == null) {
        break missingId;
      }

      id = R.id.show_logs;
      TextView showLogs = ViewBindings.findChildViewById(rootView, id);
      if (showLogs == null) {
        break missingId;
      }

      id = R.id.speed_test;
      TextView speedTest = ViewBindings.findChildViewById(rootView, id);
      if (speedTest == null) {
        break missingId;
      }

      id = R.id.subscriptions;
      TextView subscriptions = ViewBindings.findChildViewById(rootView, id);
      if (subscriptions == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // textView8 and textView9 follow the same rule as the rest: both must exist or bind throws,
      // even though neither name says what it shows.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // tv_app_version and tv_xray_version are looked up like the rest; bind only checks that they
      // exist, leaving their text to whoever holds the binding.
      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_xray_version;
      TextView tvXrayVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvXrayVersion == null) {
        break missingId;
      }

      id = R.id.txtXudpProxyOption;
      TextView txtXudpProxyOption = ViewBindings.findChildViewById(rootView, id);
      if (txtXudpProxyOption == null) {
        break missingId;
      }

      id = R.id.user_agent_alert_text;
      EditText userAgentAlertText = ViewBindings.findChildViewById(rootView, id);
      if (userAgentAlertText == null) {
        break missingId;
      }

      id = R.id.user_agent_description;
      TextView userAgentDescription = ViewBindings.findChildViewById(rootView, id);
      if (userAgentDescription == null) {
        break missingId;
      }

      id = R.id.user_agent_layout;
      ConstraintLayout userAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgentLayout == null) {
        break missingId;
      }

      id = R.id.user_agent_option_hidden_lin;
      LinearLayout userAgentOptionHiddenLin = ViewBindings.findChildViewById(rootView, id);
      if (userAgentOptionHiddenLin == null) {
        break missingId;
      }

      id = R.id.user_agent_option_lin;
      LinearLayout userAgentOptionLin = ViewBindings.findChildViewById(rootView, id);
      if (userAgentOptionLin == null) {
        break missingId;
      }

      id = R.id.user_agent_reset_text;
      TextView userAgentResetText = ViewBindings.findChildViewById(rootView, id);
      if (userAgentResetText == null) {
        break missingId;
      }

      id = R.id.user_agent_text;
      TextView userAgentText = ViewBindings.findChildViewById(rootView, id);
      if (userAgentText == null) {
        break missingId;
      }

      id = R.id.user_agent_title;
      TextView userAgentTitle = ViewBindings.findChildViewById(rootView, id);
      if (userAgentTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast beyond View, so the only way this lookup can fail is by the id being absent under
      // rootView.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded. The arguments must follow the
      // constructor's parameter order one for one; since the list is positional and long, adding a
      // view means inserting it at the same position in the field list, the constructor and this
      // call.
      return new FragmentSettingBinding((ConstraintLayout) rootView, allowInsequreDescription,
          allowInsequreLayout, allowInsequreSwitch, allowInsequreTitle,
          allowLocalSharingDescription, allowLocalSharingLayout, allowLocalSharingSwitch,
          allowLocalSharingTitle, contactEmail, contactTelegram, copyDeviceIdBtn,
          deviceIdDescription, deviceIdLayout, deviceIdText, deviceIdTitle, dnsSetting,
          edtAllowConnectionFromLanHttpPort, edtAllowConnectionFromLanSocks5, edtMux, header,
          languageLayout, languageText, languageTitle, linAllowLan, linLanguageSettings,
          linXudpProxyOption, muxDescription, muxSettingLayout, muxSettingSwicth, muxSettingTitle,
          muxSettingsHiddenLayout, perAppProxyDescription, perAppProxyLayout, perAppProxySwicth,
          perAppProxyTitle, preferIpv6Description, preferIpv6Layout, preferIpv6Switch,
          preferIpv6Title, privacyPolicy, rateApp, routeSettings, showLogs, speedTest,
          subscriptions, terms, textView8, textView9, tvAppVersion, tvXrayVersion,
          txtXudpProxyOption, userAgentAlertText, userAgentDescription, userAgentLayout,
          userAgentOptionHiddenLin, userAgentOptionLin, userAgentResetText, userAgentText,
          userAgentTitle, view);
    }
    // Control reaches here only by a break from the labeled block; getResourceName turns the
    // numeric id of the failed lookup into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not a checked exception, so callers that
    // want to recover must catch that type. For a missing header, getResourceName gives the
    // "package:id/header" form, so the message reads "Missing required view with ID:
    // dev.pribevia.v2box:id/header".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
