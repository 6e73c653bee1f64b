/*
 * Holds fixed strings and integers shared across the package: base and endpoint addresses, key
 * names, and short code values for billing modes, flows, channel types, statuses and events. Every
 * member is a public static final compile-time constant, so the Java compiler copies its value
 * into each class that reads it. A changed value therefore takes effect only in classes recompiled
 * against this one. Nothing here holds mutable state or needs calls in any order.
 */
package com.ma.paymentsdk.objects;

/**
 * Every member is static, so values are read through the class name; an instance would carry no
 * data of its own.
 */
public class MobileArts_Constants {
	/**
	 * Each of the thirteen endpoints that follow is built by appending a path and a trailing slash
	 * to this base, which itself ends in a slash. Changing the base moves all thirteen together,
	 * but not the three absolute addresses after them.
	 */
	public static final String SERVER_URL = "https://payments-sdk.example/API/SDK1/";
	/**
	 * The concatenation involves only constants, so each endpoint is itself a compile-time
	 * constant and is fixed when the reading class is compiled, not when this class loads.
	 */
	public static final String PROCESS_SDK_SMS_URL = SERVER_URL + "processSdkSms/";
	public static final String INITIATE_API_URL = SERVER_URL + "Initiate/";
	public static final String PAYMENT_INFO_URL = SERVER_URL + "PaymentInfo/";
	public static final String PAYMENT_ACTIONS_URL = SERVER_URL + "PaymentActions/";
	public static final String GOOGLE_WALLET_CALLBACK_URL = SERVER_URL + "GoogleWalletCallBack/";
	public static final String SEND_EVENT_URL = SERVER_URL + "SendEvent/";
	public static final String UNSUBWAY_VIEWER_URL = SERVER_URL + "UnsubWay/";
	public static final String MY_ACCOUNT_VIEWER_URL = SERVER_URL + "MyAccountDetails/";
	public static final String NOTIFICATION_URL = SERVER_URL + "GetNotifications/";
	public static final String NOTIFICATION_DETAILS_URL = SERVER_URL + "ViewNotificationDetail/";
	public static final String LOOKUP_URL = SERVER_URL + "Lookup/";
	public static final String VERIFY_MSISDN_URL = SERVER_URL + "VerifyMSISDN/";
	public static final String CONTENT_REDIRECTION_URL = SERVER_URL + "ContentRedirection/";
	/**
	 * Ends in a question mark rather than a slash, so any text a caller appends becomes the query
	 * string; the same holds for the next two addresses.
	 */
	public static final String PRIVACY_POLICY_URL = "https://payments-sdk.example/PrivacyPolicy?";
	public static final String TERMS_AND_CONDITIONS_URL = "https://payments-sdk.example/TermsAndConditions?";
	/**
	 * Points at a different host from SERVER_URL, so changing the base leaves error dumps going to
	 * the same place.
	 */
	public static final String DUMP_ERROR_API_URL = "https://trk.payments-sdk.example/tracker/apis/dumperror-sdks?";
	/**
	 * Both version values are text, so any numeric comparison needs parsing first. Compared as
	 * strings, "1.100" would sort before "1.28".
	 */
	public static final String SDK_VERSION = "1";
	public static final String SDK_SUB_VERSION = "1.28";
	public static final String PLATFORM_ID_VALUE = "1";
	public static final String PLATFORM_NAME_VALUE = "android";
	
	/**
	 * From here on most strings are key names. Java string comparison and map lookup are
	 * case-sensitive, so a key only matches text spelled and cased exactly like its value.
	 */
	public final static String BILLING = "billing";
	public static final String BILLING_MODES = "billingModes";
	public static final String BILLING_MODE_MSG = "billingModeMsg";
	public static final String BILLING_MODE_ID = "billingModeId";
	public static final String BILLING_MODE_MSG_SHOW = "billingModeMsgShow";
	public static final String CG = "cg";
	public static final String SHOW_UNSUB = "showUnsub";
	public static final String CG_URL = "CGURL";
	public static final String CG_TYPE = "CGType";
	/**
	 * The key actually used is the value "CGSetting", with no final s, even though the constant's
	 * name ends in SETTINGS.
	 */
	public final static String CG_SETTINGS = "CGSetting";
	public final static String GOOGLE_WALLET_SETTINGS = "GoogleWalletSettings";
	public static final String IS_PREMIUM = "isPremium";
	public static final String IS_TRIAL = "isTrial";
	public static final String PREMIUM_CONTENT = "premiumContent";
	public static final String DETECTED_PLMN = "detectedPLMN";
	public static final String DETECTED_PHONE_NUMBER = "detectedPhoneNumber";
	public static final String DETECTED_COUNTRY = "detectedCountry";
	public static final String AUTHENTICATION = "authentication";
	public static final String OPERATOR_ID = "operatorId";
	public static final String IS_ANDROID_HASH_KEY_UPDATED = "isAndroidHashKeyUpdated";
	public static final String ANDROID_HASH_KEY = "androidHashKey";
	public static final String BILLING_CHANNELS = "BillingChannels";
	public static final String BILLING_CHANNEL_TYPE = "billingChannelType";
	public static final String BILLING_CHANNEL_ID = "billingChannelId";
	public static final String BILLING_CHANNEL_ID_TYPE = "billingChannelIdType";
	/**
	 * The three channel id types are strings, including the negative one, so they must be compared
	 * with equals; == on strings tests identity, not content.
	 */
	public static final String BILLING_CHANNEL_ID_TYPE_NO_BILLING = "-1";
	public static final String BILLING_CHANNEL_ID_TYPE_BILLING = "1";
	public static final String BILLING_CHANNEL_ID_TYPE_GOOGLE = "2";
	public static final String FALL_BACK_CHANNELS = "fallBackChannels";
	public static final String SENDER_ID = "senderId";
	public static final String KEYWORD = "keyword";
	public static final String DISPLAY = "display";
	public static final String USER_COUNTRY = "userCountry";
	public static final String CORRECTED_NUMBER = "correctedNumber";
	public static final String DISCLAIMER = "disclaimer";
	public static final String CHARGING_DISCLAIMER = "chargingDisclaimer";
	public static final String PIN_SENT_TO_NUMBER_DISCLAIMER = "pinSentToNumberDisclaimer";
	public static final String VERIFY_DISCLAIMER = "verifyDisclaimer";
	public static final String VERIFYING_PIN_DISCLAIMER = "verifyingPinDisclaimer";
	public static final String VCODE_DISCLAIMER = "vcodeDisclaimer";
	public static final String MIDDLE_DISCLAIMER = "middleDisclaimer";
	public static final String VCODE_CHARGING_DISCLAIMER = "vcodeChargingDisclaimer";
	public static final String VCODE_MIDDLE_DISCLAIMER = "vcodeMiddleDisclaimer";
	public static final String VCODE_CHARGE = "vcode_charge";
	/**
	 * The mode values mix casing styles ("MO", "MTBilling", "GoogleWallet"), and nothing here
	 * folds case, so a mode is matched only when its casing is identical.
	 */
	public static final String MO_BILLING_MODE = "MO";
	public static final String MT_BILLING_MODE = "MTBilling";
	public static final String DIRECT_BILLING_MODE = "DCB"; // DCB: Direct Carrier Billing
	public static final String GOOGLE_WALLET_BILLING_MODE = "GoogleWallet";
	public static final String BILLING_CHANNEL = "BillingChannel";
	public static final String GOOGLE_WALLET_PRICE_POINT_DETAILS = "googleWalletPricePointDetails";
	public static final String GOOGLE_WALLET_ITEM_ID = "googleWalletItemID";
	
	public static final String AUTO_PINCODE_VERIFICATION = "autoPinCodeVerification";
	public static final String AUTO_PINCODE_VERIFICATION_ON_MANUAL_INSERT = "autoPinVerificationOnManualInsert";
	public static final String AUTO_PINCODE_DETECTION = "autoPinCodeDetection";
	public static final String PINCODE = "pinCode";
	public static final String PINCODE_LENGTH = "pinCodeLength";
	/**
	 * The flow ids share values with unrelated constants. For example, "1" is also
	 * BILLING_CHANNEL_ID_TYPE_BILLING, PLATFORM_ID_VALUE, SDK_VERSION and MOBIBOX_SDK_ID, so a
	 * bare "1" tells nothing without the key it came under. ONE_CLICK_FLOW sits among these ids
	 * but holds a key name, not an id.
	 */
	public static final String PIN_BILLING_FLOW= "1";
	public static final String ONE_CLICK_FLOW= "oneClickFlow";
	public static final String SMS_BILLING_FLOW= "2";
	public static final String SMS_DISCLAIMER = "SMSDisclaimer";
	public static final String SMS_CHARGING_DISCLAIMER = "SMSChargingDisclaimer";
	public static final String SMS_OPTIN_SHORT_CODE = "SMS_OptIn_Short_code";
	public static final String SMS_OPTOUT_SHORT_CODE = "SMS_OptOut_Short_code";
	/**
	 * With this value, the three flow ids are "0", "1" and "2", all strings.
	 */
	public static final String GOOGLE_WALLET_FLOW= "0";
	
	/**
	 * These five values are ints rather than strings, numbered 1 through 5 in declaration order. A
	 * value read from text has to be parsed before it is compared with them.
	 */
	public static final int NO_CG = 1;
	public static final int CG_On_Load = 2;
	public static final int CG_BEFORE_OTP = 3;
	public static final int CG_BEFORE_VCODE = 4;
	public static final int CG_AFTER_VCODE = 5;
	
	/**
	 * Like the event codes further down, these are numeric text and are compared as strings, not
	 * numbers.
	 */
	public static final String CPA_SUBSCRIPTION_ATTEMPT = "3";
	public static final String CPA_SUBSCRIPTION_FIRST_BILLING = "5";
	
	public final static String CONTENT_TYPE = "contentType";
	public final static String LANG_CODE = "langCode";
	public final static String LAYOUT_ID = "layoutId";
	public final static String PACKAGE_ID = "packageId";
	/**
	 * SERVICE_ID ("serviceId") and SERVICEID ("serviceid") differ only in case, so they are two
	 * distinct keys. LANG_CODE ("langCode") and LANGUAGE ("langcode") are another such pair, so
	 * the constant chosen must match the casing on the other side.
	 */
	public final static String SERVICE_ID = "serviceId";
	public static final String VALUE = "value";
	public static final String ADDITIONAL_PARAMS = "additionalParams";
	public static final String SERVICEID = "serviceid";
	public static final String ITEMID = "ItemID";
	public static final String INSTALL_ID = "installId";
	public static final String ID_SDK_VENDOR = "idSDKVendor";
	public static final String CLIENT_KEY = "clientKey";
	public static final String DEVICE_ID = "deviceId";
	public static final String TRANSACTION_ID = "transactionId";
	public static final String GPS_ADID = "gps_adid";
	public static final String CREATION_DATE_TIME = "creationDateTime";
	public static final String STATUS_CODE = "statusCode";
	public static final String BROADCAST = "BroadCast";
	public static final String BROADCAST_DONE = "broadcastDone";
	public static final String DUMP_ERROR_INFO = "dumpErrorInfo";
	public static final String PAYMENT_INFO = "paymentInfo";
	public static final String VERIFY_MSISDN_INFO = "verifyMSISDNInfo";
	public static final String SEND_EVENT_INFO = "sendEventInfo";
	public static final String PAYMENT_ACTIONS_INFO = "paymentActionsInfo";
	public static final String CONTENT_REDIRECTION_INFO = "contentRedirectionInfo";
	public static final String SDK_INFO = "sdkInfo";
	public static final String APP_INFO = "appInfo";
	public static final String DEVICE_INFO = "deviceInfo";
	public static final String BILLING_INFO = "billingInfo";
	public static final String ADJUST_INFO = "adjustInfo";
	public static final String GOOGLE_INFO = "googleInfo";
	public static final String VIEW_NOTIFICATIONS_INFO = "viewNotificationsInfo";
	public static final String GET_NOTIFICATION_INFO = "getNotificationsInfo";
	public static final String NOTIFICATION_ID = "notificationId";
	public static final String SESSION_ID = "sessionId";
	public static final String REDIRECT = "redirect";
	public static final String REFERRER_INFO = "referrerInfo";
	public static final String EXCEPTION_ERROR = "exceptionError";
	public static final String PROCESS_MESSAGE_INFO = "processMessageInfo";
	public static final String ACTION = "action";
	public static final String CODE = "code";
	public static final String MESSAGE = "message";
	/**
	 * RESULT, STATUS, ERROR and MSISDN start with capitals, unlike most keys here, so none of them
	 * matches an all-lower-case spelling such as "result".
	 */
	public final static String RESULT = "Result";
	public final static String STATUS = "Status";
	public final static String ERROR = "Error";
	public final static String MSISDN = "MSISDN";
	public final static String PLATFORM_ID = "platformId";
	public final static String PLATFORM_NAME = "platformName";
	public final static String LANGUAGE = "langcode";
	public static final String USER_COUNTRY_CODE = "userCountryCode";
	public static final String USER_AGENT = "userAgent";
	/**
	 * A value rather than a key name, and upper case, so "ok" would not match it.
	 */
	public static final String EVENT_VALUE_OK = "OK";
	public static final String EVENT_NAME = "eventName";
	public static final String EVENT_VALUE = "eventValue";
	public static final String TAG_CONTEXT = "TagContext";
	public static final String REDIRECTION_URL = "redirectionURL";
	public static final String TRAFFIC_SOURCE = "trafficSource";
	public static final String INSTALL_DONE = "installDone";
	public static final String CREATED_AT = "createdAt";
	public static final String INSTALL_NODE = "Install";
	public static final String REFERRER_STRING = "referrerString";
	public static final String DEVICE_INTERNET_MODE = "deviceInternetMode";
	/**
	 * The two internet mode values are upper-case strings and only match an exact "3G" or "WIFI".
	 */
	public static final String INTERNET_MODE_3G = "3G";
	public static final String INTERNET_MODE_WIFI = "WIFI";
	public static final String INIT_INFO = "initInfo";
	public static final String ADJUST_ID = "adjustId";
	public static final String ADJUST_GOOGLE_ADID = "adjustGoogleAdId";
	public static final String IMSI = "imsi";
	public static final String PLMN = "plmn";
	public static final String OPERATOR = "Operator";
	public static final String BOARD = "board";
	public static final String BOOTLOADER = "bootloader";
	public static final String BUILD_NAME = "buildName";
	public static final String CALL_ACTION = "callAction";
	public static final String CALL_SOURCE = "callSource";
	public static final String DEVICE_TYPE = "deviceType";
	public static final String API_LEVEL = "apiLevel";
	public static final String DESCRIPTION = "description";
	public static final String DISCLAIMERS = "Disclaimers";
	public static final String EXPIRY_DATE = "expiryDate";
	public static final String FULL_NAME = "fullName";
	public static final String IS_FORCE_UPDATE = "isForceUpdate";
	public static final String MANUFACTURER = "manufacturer";
	public static final String MODEL = "model";
	public static final String OS_VERSION = "osVersion";
	public static final String PRODUCT = "product";
	public static final String RELATED_TO = "relatedTo";
	public static final String APP_VERSION_CODE = "appVersionCode";
	public static final String APP_SUB_VERSION_CODE = "appSubVersionCode";
	public static final String APP_INSTALL_TIME = "appInstallTime";
	public static final String App_UPDATE_TIME = "appUpdateTime";
	public static final String SENDER_IDS = "SenderIDs";
	public static final String SERIAL = "serial";
	public static final String SOURCE_RESPONSE = "sourceResponse";
	public static final String SOURCE_URL = "sourceUrl";
	public static final String SOURCE_URL_POST_BODY = "sourceUrlPostBody";
	public static final String SCREEN_FORMAT = "screenFormat";
	public static final String SCREEN_SIZE = "screenSize";
	public static final String SUB_VERSION_CODE = "subVersionCode";
	public static final String SUBSCRIPTION_DATE = "subscriptionDate";
	public static final String VERSION_CODE = "versionCode";
	public static final String FROM_WHERE = "FromWhere";
	public static final String STARTUP_MODE = "startupMode";
	public static final String OS = "os";
	public static final String IS_COUNTRY_SELECTED_BY_USER = "isCountrySelectedByUser";
	public static final String SUBSCRIPTION_STATUS = "subscriptionStatus";
	public static final String SUBSCRIPTION_FLOW_ID = "subscriptionFlowId";
	public static final String SHOW_MY_ACCOUNT_DETAILS = "showMyAccountDetails";
	public static final String SHOW_PHONE_HINT_SELECTOR = "showPhoneHintSelector";
	/**
	 * Event codes are held as numeric text. This pair and the five codes further down share one
	 * string form, so they compare with equals like every other string value here.
	 */
	public static final String UPGRADE_EVENT = "26";
	public static final String LIMITED_VERSION_EVENT = "10";
	/**
	 * The four settings group keys are capitalised words, like SETTINGS further down, unlike the
	 * camel-case field keys around them.
	 */
	public static final String GENERAL_SETTINGS = "GeneralSettings";
	public static final String GRAPHICAL_SETTINGS = "GraphicalSettings";
	public static final String BILLING_SETTINGS = "BillingSettings";
	public static final String FUNCTIONALITY_SETTINGS = "FunctionalitySettings";
	public static final String LOOKUP_INFO = "lookupInfo";
	public static final String LAYOUT = "Layout";
	public static final String HASH_SIGNATURE = "hashSignature";
	public static final String NAME = "name";

	/**
	 * The two SDK ids reuse "1" and "2", the same strings as PIN_BILLING_FLOW and
	 * SMS_BILLING_FLOW. Which set a value belongs to is known only from the key it arrived under.
	 */
	public static final String MOBIBOX_SDK_ID = "1";
	public static final String GLOBALCHARGE_SDK_ID = "2";
	/**
	 * The five codes here ("98", "99", "108", "112", "113") are distinct strings, so a received
	 * code maps to at most one of them.
	 */
	public static final String GLOBAL_CHARGE_ERROR_EVENT = "98";
	public static final String GLOBAL_CHARGE_CANCELLED_EVENT = "99";
	public static final String GLOBAL_CHARGE_ALREADY_SUBSCRIBED_EVENT = "108";
	public static final String SMS_SENDING_ERROR_EVENT = "112";
	public static final String SMS_SENDING_CANCELLATION_EVENT = "113";
	
	
	public static final String SETTINGS = "Settings";
	public static final String CG_PARAMETERS = "cgParameters";
	public static final String GOOGLE_WALLET_BASE64_KEY = "googleWalletBase64Key";
	/**
	 * "sub" is a prefix of both "sub_failed" and "sub_delivered". Matching a status with
	 * startsWith instead of equals would therefore take either of those for "sub".
	 */
	public static final String GOOGLE_WALLET_STATUS_SUB = "sub";
	public static final String GOOGLE_WALLET_STATUS_SUB_FAILED = "sub_failed";
	public static final String GOOGLE_WALLET_STATUS_SUB_DELIVERED = "sub_delivered";
	public static final String GOOGLE_WALLET_STATUS_UNSUB = "unsub";
	
	/**
	 * Camel-case key names, like most keys here, so their exact casing is part of the match.
	 */
	public static final String SUPPORTED_COUNTRIES = "supportedCountries";
	public static final String UNSUB_KEYWORDS = "unsubKeywords";
	public static final String OTP = "otp";
	public static final String CHECK_VERSION = "checkVersion";
	public static final String UNSUBWAY = "Unsubway";
	public static final String MULTIPLE = "multiple";
	
	//Referrer Sources 
	public static final String GOOGLE_REFERRER_SOURCE = "Google";
	/**
	 * The two referrer source values are capitalised words, so a lower-case "google" does not
	 * equal GOOGLE_REFERRER_SOURCE.
	 */
	public static final String APK_OFFLINE_REFERRER_SOURCE = "APKOffline";
	
	//InsideApp
	public final static String InsideApp = "InsideApp";
	
	/**
	 * Capitalised like the settings group keys, while PAYMENT_PROVIDER_ID below it is camel case.
	 */
	public static final String PAYMENT_DETAILS = "PaymentDetails";
	public static final String PAYMENT_PROVIDER_ID = "paymentProviderId";

	public static final String CONSENT_GATEWAY = "consentGateway";
	
	public static final String ENC_KEY = "YOUR_ENC_KEY";
	
	/**
	 * A camel-case key name, not one of the capitalised referrer source values above, so it never
	 * equals either of them.
	 */
	public static final String DEEPLINK_REFERRER = "deeplinkReferrer";
	
}
