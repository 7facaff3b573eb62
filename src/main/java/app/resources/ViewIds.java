/*
 * Declares a holder of named int constants and nothing else: it has no methods, no instance state
 * and no logic that runs. Each field is a static final int set from a literal, so it is a constant
 * variable, and Java copies its value into any class that reads it when that class is compiled.
 * Values climb by exactly one per declaration, from 2131296256 at the top to 2131297696 at the
 * bottom, so every name maps to its own value. After eleven all-capital names, the names run in
 * byte-wise string order, and a value reflects a name's place in that order, not any digits
 * written inside the name.
 */
package app.resources;

/**
 * Marked final, so it cannot be subclassed. No constructor is written, so the compiler supplies a
 * public no-argument one, but an instance would hold nothing because every member is static and is
 * read as ViewIds.NAME. Readers get these values copied in when they are compiled. Editing a
 * number here therefore leaves already-compiled readers on the old number until they are rebuilt
 * too.
 */
public final class ViewIds {
  /**
   * The eleven all-capital names come first and take the eleven lowest values, 2131296256 through
   * 2131296266. Capital letters precede lower-case ones in byte order, which matches the order the
   * rest of the list keeps.
   */
  public static final int ALT = 2131296256;
  /**
   * BOTTOM_END (2131296257) comes before BOTTOM_START (2131296258) because E sorts before S.
   * TOP_END (2131296265) and TOP_START (2131296266) follow the same rule, so in both pairs the END
   * name holds the smaller value.
   */
  public static final int BOTTOM_END = 2131296257;
  public static final int BOTTOM_START = 2131296258;
  public static final int CTRL = 2131296259;
  public static final int FUNCTION = 2131296260;
  /**
   * IMAGE_URI_TAG gets 2131296261, between FUNCTION (2131296260) and META (2131296262), purely
   * because of its first letter I.
   */
  public static final int IMAGE_URI_TAG = 2131296261;
  public static final int META = 2131296262;
  public static final int SHIFT = 2131296263;
  public static final int SYM = 2131296264;
  public static final int TOP_END = 2131296265;
  /**
   * TOP_START at 2131296266 closes the capital block. The next value, 2131296267, continues
   * without a gap into the first lower-case name, so the two blocks form one unbroken run.
   */
  public static final int TOP_START = 2131296266;
  
  /**
   * In this name action_ sorts before custom_ because a precedes c. That puts this single name
   * ahead of the thirty-two numbered custom-action names that follow.
   */
  public static final int accessibility_action_clickable_span = 2131296267;
  
  /**
   * The thirty-two names from accessibility_custom_action_0 to _31 hold 2131296268 through
   * 2131296299, but in string order, not numeric order. After _0 and _1 come _10 through _19, then
   * _2, _20 to _29, _3, _30, _31, and finally _4 to _9. Adding n to the value of _0 gives the
   * value of _n only when n is 0 or 1. For n of 2 the sum is 2131296270, which belongs to _10.
   */
  public static final int accessibility_custom_action_0 = 2131296268;
  
  public static final int accessibility_custom_action_1 = 2131296269;
  
  public static final int accessibility_custom_action_10 = 2131296270;
  
  public static final int accessibility_custom_action_11 = 2131296271;
  
  public static final int accessibility_custom_action_12 = 2131296272;
  
  public static final int accessibility_custom_action_13 = 2131296273;
  
  public static final int accessibility_custom_action_14 = 2131296274;
  
  public static final int accessibility_custom_action_15 = 2131296275;
  
  public static final int accessibility_custom_action_16 = 2131296276;
  
  public static final int accessibility_custom_action_17 = 2131296277;
  
  public static final int accessibility_custom_action_18 = 2131296278;
  
  public static final int accessibility_custom_action_19 = 2131296279;
  
  /**
   * _2 holds 2131296280, twelve above _0. The ten two-digit names _10 to _19 sort between _1 and
   * _2, which pushes _2 that far up.
   */
  public static final int accessibility_custom_action_2 = 2131296280;
  
  public static final int accessibility_custom_action_20 = 2131296281;
  
  public static final int accessibility_custom_action_21 = 2131296282;
  
  public static final int accessibility_custom_action_22 = 2131296283;
  
  public static final int accessibility_custom_action_23 = 2131296284;
  
  public static final int accessibility_custom_action_24 = 2131296285;
  
  public static final int accessibility_custom_action_25 = 2131296286;
  
  public static final int accessibility_custom_action_26 = 2131296287;
  
  public static final int accessibility_custom_action_27 = 2131296288;
  
  public static final int accessibility_custom_action_28 = 2131296289;
  
  public static final int accessibility_custom_action_29 = 2131296290;
  
  /**
   * _3 holds 2131296291, and _30 (2131296292) and _31 (2131296293) follow it directly. So _4 lands
   * at 2131296294 instead of at _0 plus 4.
   */
  public static final int accessibility_custom_action_3 = 2131296291;
  
  public static final int accessibility_custom_action_30 = 2131296292;
  
  public static final int accessibility_custom_action_31 = 2131296293;
  
  public static final int accessibility_custom_action_4 = 2131296294;
  
  public static final int accessibility_custom_action_5 = 2131296295;
  
  public static final int accessibility_custom_action_6 = 2131296296;
  
  public static final int accessibility_custom_action_7 = 2131296297;
  
  public static final int accessibility_custom_action_8 = 2131296298;
  
  /**
   * _9 closes the group at 2131296299 even though _31 has the largest suffix. Its leading digit 9
   * sorts after every other leading digit used in the group.
   */
  public static final int accessibility_custom_action_9 = 2131296299;
  
  /**
   * action0 takes 2131296300, ahead of action_bar at 2131296301, because the digit 0 has a lower
   * byte value than the underscore.
   */
  public static final int action0 = 2131296300;
  
  /**
   * Every value is a distinct compile-time constant, so any of them can serve as a case label. A
   * switch that lists several of them never meets a duplicate-label error.
   */
  public static final int action_bar = 2131296301;
  
  public static final int action_bar_activity_content = 2131296302;
  
  public static final int action_bar_container = 2131296303;
  
  public static final int action_bar_root = 2131296304;
  
  public static final int action_bar_spinner = 2131296305;
  
  public static final int action_bar_subtitle = 2131296306;
  
  public static final int action_bar_title = 2131296307;
  
  public static final int action_container = 2131296308;
  
  public static final int action_context_bar = 2131296309;
  
  public static final int action_divider = 2131296310;
  
  public static final int action_image = 2131296311;
  
  public static final int action_menu_divider = 2131296312;
  
  public static final int action_menu_presenter = 2131296313;
  
  public static final int action_mode_bar = 2131296314;
  
  public static final int action_mode_bar_stub = 2131296315;
  
  public static final int action_mode_close_button = 2131296316;
  
  public static final int action_text = 2131296317;
  
  /**
   * actions, at 2131296318, comes after every action_ name because the underscore sorts below the
   * letter s. action_text, just before it, holds 2131296317.
   */
  public static final int actions = 2131296318;
  
  public static final int activity_chooser_view_content = 2131296319;
  
  public static final int add = 2131296320;
  
  public static final int adjust_height = 2131296321;
  
  public static final int adjust_width = 2131296322;
  
  /**
   * alertTitle (2131296323) uses camel case among names that are otherwise snake case at this
   * point. Ordering still compares bytes, so it lands after adjust_width (d before l) and before
   * all (e before l).
   */
  public static final int alertTitle = 2131296323;
  
  public static final int all = 2131296324;
  
  public static final int always = 2131296325;
  
  public static final int async = 2131296326;
  
  public static final int auto = 2131296327;
  
  public static final int automatic = 2131296328;
  
  public static final int bar = 2131296329;
  
  /**
   * barcode_field_container, barcode_field_label and barcode_field_value take the three
   * consecutive values 2131296330 to 2131296332. The shared prefix keeps them adjacent, and their
   * order within the group follows the last word.
   */
  public static final int barcode_field_container = 2131296330;
  
  public static final int barcode_field_label = 2131296331;
  
  public static final int barcode_field_value = 2131296332;
  
  public static final int barrier = 2131296333;
  
  public static final int baseActivityRoot = 2131296334;
  
  public static final int baseFragmentRoot = 2131296335;
  
  public static final int bdvDivider = 2131296336;
  
  public static final int beginning = 2131296337;
  
  public static final int bg_eiei = 2131296338;
  
  public static final int blocking = 2131296339;
  
  public static final int bottom = 2131296340;
  
  public static final int bottomBarView = 2131296341;
  
  public static final int bottomLine = 2131296342;
  
  public static final int bottomTail = 2131296343;
  
  public static final int bottomView = 2131296344;
  
  public static final int bottom_prompt_chip = 2131296345;
  
  public static final int bottom_to_top = 2131296346;
  
  public static final int bound = 2131296347;
  
  public static final int box_count = 2131296348;
  
  public static final int branchDetailView = 2131296349;
  
  public static final int browser_actions_header_text = 2131296350;
  
  public static final int browser_actions_menu_item_icon = 2131296351;
  
  public static final int browser_actions_menu_item_text = 2131296352;
  
  public static final int browser_actions_menu_items = 2131296353;
  
  public static final int browser_actions_menu_view = 2131296354;
  
  /**
   * The names beginning with btn run without a break from btnAdd at 2131296355 to btnWithdraw at
   * 2131296403, forty-nine constants in all. The plain name button follows at 2131296404 because t
   * sorts before u in the second position.
   */
  public static final int btnAdd = 2131296355;
  
  public static final int btnAddBookBankImage = 2131296356;
  
  public static final int btnAddSubDistrict = 2131296357;
  
  public static final int btnCancelOrder = 2131296358;
  
  public static final int btnChangePhoneNumber = 2131296359;
  
  public static final int btnCheckInCheckOut = 2131296360;
  
  public static final int btnChooseImage = 2131296361;
  
  public static final int btnClose = 2131296362;
  
  public static final int btnCoinInfo = 2131296363;
  
  public static final int btnConfirmOTPCode = 2131296364;
  
  public static final int btnConfirmRegister = 2131296365;
  
  public static final int btnConfirmWithdraw = 2131296366;
  
  public static final int btnCreateResume = 2131296367;
  
  public static final int btnCropped = 2131296368;
  
  public static final int btnDoNotShowAgain = 2131296369;
  
  public static final int btnEdit = 2131296370;
  
  public static final int btnEditLater = 2131296371;
  
  public static final int btnEditResume = 2131296372;
  
  public static final int btnExpandChat = 2131296373;
  
  public static final int btnFindCurrentLocation = 2131296374;
  
  public static final int btnFinishRegister = 2131296375;
  
  public static final int btnGetOTPCode = 2131296376;
  
  public static final int btnJobPosts = 2131296377;
  
  public static final int btnLater = 2131296378;
  
  public static final int btnNavigate = 2131296379;
  
  public static final int btnNavigateToWelcome = 2131296380;
  
  public static final int btnNext = 2131296381;
  
  public static final int btnNo = 2131296382;
  
  public static final int btnNotNow = 2131296383;
  
  public static final int btnOk = 2131296384;
  
  public static final int btnPrevious = 2131296385;
  
  public static final int btnRegister = 2131296386;
  
  public static final int btnRequestChangePwd = 2131296387;
  
  public static final int btnResumePreview = 2131296388;
  
  public static final int btnSave = 2131296389;
  
  public static final int btnSelectBirthDate = 2131296390;
  
  public static final int btnSelectPlace = 2131296391;
  
  public static final int btnSelectProvince = 2131296392;
  
  public static final int btnSelectResumeFile = 2131296393;
  
  public static final int btnSendExcuse = 2131296394;
  
  /**
   * btnSignIn (2131296395) comes before btnSignInEmail (2131296396) because a name that is a
   * prefix of another sorts first. The other btnSignIn variants follow it, up to 2131296399.
   */
  public static final int btnSignIn = 2131296395;
  
  public static final int btnSignInEmail = 2131296396;
  
  public static final int btnSignInFacebook = 2131296397;
  
  public static final int btnSignInGoogle = 2131296398;
  
  public static final int btnSignInLine = 2131296399;
  
  public static final int btnStartCamera = 2131296400;
  
  public static final int btnSubmit = 2131296401;
  
  public static final int btnUnregister = 2131296402;
  
  public static final int btnWithdraw = 2131296403;
  
  public static final int button = 2131296404;
  
  public static final int buttonPanel = 2131296405;
  
  public static final int camera_preview = 2131296406;
  
  public static final int camera_preview_graphic_overlay = 2131296407;
  
  public static final int cancel_action = 2131296408;
  
  public static final int cancel_button = 2131296409;
  
  public static final int cardView = 2131296410;
  
  public static final int cbAcceptTerms = 2131296411;
  
  public static final int cbLanguageListening = 2131296412;
  
  public static final int cbLanguageReading = 2131296413;
  
  public static final int cbLanguageSpeaking = 2131296414;
  
  public static final int cbLanguageWriting = 2131296415;
  
  public static final int cbUnitLeave = 2131296416;
  
  public static final int cbWorkLeaveTypePersonal = 2131296417;
  
  public static final int cbWorkLeaveTypeSick = 2131296418;
  
  /**
   * center (2131296419), centerHorizontalLine (2131296420) and center_horizontal (2131296421) are
   * three separate constants. The capital H sorts before the underscore, so the camel-case name
   * sits between the bare word and the snake-case one.
   */
  public static final int center = 2131296419;
  
  public static final int centerHorizontalLine = 2131296420;
  
  public static final int center_horizontal = 2131296421;
  
  public static final int center_vertical = 2131296422;
  
  public static final int chains = 2131296423;
  
  /**
   * checkbox (2131296424), checkboxDayWorkGuaranteed (2131296425) and checked (2131296426) appear
   * in this order because b sorts before e. unchecked sits far away at 2131297629, and the paired
   * names have no arithmetic link.
   */
  public static final int checkbox = 2131296424;
  
  public static final int checkboxDayWorkGuaranteed = 2131296425;
  
  public static final int checked = 2131296426;
  
  public static final int childFragmentContainer = 2131296427;
  
  /**
   * chip (2131296428) is followed by chip1, chip2 and chip3 at 2131296429 to 2131296431, and only
   * then by chip_group at 2131296432, since digits sort below the underscore. Here each digit
   * suffix happens to equal its offset from chip, because the run never reaches ten.
   */
  public static final int chip = 2131296428;
  
  public static final int chip1 = 2131296429;
  
  public static final int chip2 = 2131296430;
  
  public static final int chip3 = 2131296431;
  
  public static final int chip_group = 2131296432;
  
  public static final int chronometer = 2131296433;
  
  public static final int circle = 2131296434;
  
  public static final int circle_square = 2131296435;
  
  public static final int ckJobInterest = 2131296436;
  
  public static final int ckNoWorkExperience = 2131296437;
  
  public static final int ckSkill = 2131296438;
  
  public static final int ckUserCharacter = 2131296439;
  
  /**
   * The forty-two names that begin with cl followed by a capital run from clAttachImage at
   * 2131296440 to clWorkingTimeAndPayment at 2131296481. Every capital sorts before lower-case e,
   * so clear_text comes only after the whole group, at 2131296482.
   */
  public static final int clAttachImage = 2131296440;
  
  public static final int clAttachedImage = 2131296441;
  
  public static final int clAttendanceTime = 2131296442;
  
  public static final int clBack = 2131296443;
  
  public static final int clBookBankMessage = 2131296444;
  
  public static final int clCertBackground = 2131296445;
  
  public static final int clCertStatus = 2131296446;
  
  public static final int clChat = 2131296447;
  
  public static final int clCollapsed = 2131296448;
  
  public static final int clCompany = 2131296449;
  
  public static final int clContent = 2131296450;
  
  public static final int clError = 2131296451;
  
  public static final int clExpanded = 2131296452;
  
  public static final int clFoodStore = 2131296453;
  
  public static final int clFragmentContainer = 2131296454;
  
  public static final int clHospital = 2131296455;
  
  public static final int clImageSection = 2131296456;
  
  public static final int clJobAction = 2131296457;
  
  public static final int clJobType = 2131296458;
  
  public static final int clLoading = 2131296459;
  
  public static final int clMapMenu = 2131296460;
  
  public static final int clMessage = 2131296461;
  
  public static final int clNormalMenu = 2131296462;
  
  /**
   * clOTCollapsedChild (2131296463) and clOTExpandedChild (2131296464) sit between clNormalMenu
   * and clPayment. The capitals OT are compared byte by byte like any other letters, so
   * abbreviations get no special place.
   */
  public static final int clOTCollapsedChild = 2131296463;
  
  public static final int clOTExpandedChild = 2131296464;
  
  public static final int clPayment = 2131296465;
  
  public static final int clPeriod = 2131296466;
  
  public static final int clPositionCount = 2131296467;
  
  public static final int clProfileImage = 2131296468;
  
  public static final int clProgress = 2131296469;
  
  public static final int clRemoveBookBank = 2131296470;
  
  public static final int clResume = 2131296471;
  
  public static final int clSave = 2131296472;
  
  public static final int clShare = 2131296473;
  
  /**
   * clTimeEnd (2131296474) comes before clTimeStart (2131296475), the same End-before-Start order
   * as the capital pairs at the top.
   */
  public static final int clTimeEnd = 2131296474;
  
  public static final int clTimeStart = 2131296475;
  
  public static final int clViews = 2131296476;
  
  public static final int clWorkAddress = 2131296477;
  
  public static final int clWorkButton = 2131296478;
  
  public static final int clWorkingDate = 2131296479;
  
  public static final int clWorkingTime = 2131296480;
  
  public static final int clWorkingTimeAndPayment = 2131296481;
  
  public static final int clear_text = 2131296482;
  
  public static final int clip_horizontal = 2131296483;
  
  public static final int clip_vertical = 2131296484;
  
  public static final int close_button = 2131296485;
  
  public static final int coinsExchangedView = 2131296486;
  
  public static final int coinsToTHBView = 2131296487;
  
  public static final int coinsToTHBViewCompleted = 2131296488;
  
  public static final int collapseActionView = 2131296489;
  
  public static final int com_facebook_body_frame = 2131296490;
  
  public static final int com_facebook_button_xout = 2131296491;
  
  public static final int com_facebook_device_auth_instructions = 2131296492;
  
  public static final int com_facebook_fragment_container = 2131296493;
  
  public static final int com_facebook_login_fragment_progress_bar = 2131296494;
  
  public static final int com_facebook_smart_instructions_0 = 2131296495;
  
  public static final int com_facebook_smart_instructions_or = 2131296496;
  
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296497;
  
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131296498;
  
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296499;
  
  /**
   * confirm_button (2131296500) comes before confirmation_code (2131296501) because the underscore
   * sorts just below lower-case a.
   */
  public static final int confirm_button = 2131296500;
  
  public static final int confirmation_code = 2131296501;
  
  public static final int container = 2131296502;
  
  public static final int content = 2131296503;
  
  public static final int contentLayout = 2131296504;
  
  public static final int contentPanel = 2131296505;
  
  public static final int coordinator = 2131296506;
  
  public static final int coordinatorRoot = 2131296507;
  
  public static final int custom = 2131296508;
  
  public static final int customPanel = 2131296509;
  
  public static final int cut = 2131296510;
  
  public static final int cv = 2131296511;
  
  public static final int cvInfo = 2131296512;
  
  public static final int dark = 2131296513;
  
  public static final int date_picker_actions = 2131296514;
  
  public static final int dayWorkRating = 2131296515;
  
  public static final int decor_content_parent = 2131296516;
  
  public static final int default_activity_button = 2131296517;
  
  public static final int design_bottom_sheet = 2131296518;
  
  public static final int design_menu_item_action_area = 2131296519;
  
  public static final int design_menu_item_action_area_stub = 2131296520;
  
  public static final int design_menu_item_text = 2131296521;
  
  public static final int design_navigation_view = 2131296522;
  
  public static final int detail = 2131296523;
  
  public static final int dialog_button = 2131296524;
  
  public static final int dimensions = 2131296525;
  
  public static final int direct = 2131296526;
  
  public static final int disableHome = 2131296527;
  
  public static final int display_always = 2131296528;
  
  public static final int divider = 2131296529;
  
  public static final int dot = 2131296530;
  
  public static final int dots = 2131296531;
  
  public static final int dotsMenu = 2131296532;
  
  public static final int draggable_frame = 2131296533;
  
  public static final int dropdown_menu = 2131296534;
  
  public static final int dvd = 2131296535;
  
  public static final int edit_query = 2131296536;
  
  /**
   * The thirty-eight names beginning with edt cover 2131296537 through 2131296574 as one block,
   * from edtBankAccountHolderName to edtWorkPeriodLength. edit_query sits just below them at
   * 2131296536 because i sorts before t in the third position.
   */
  public static final int edtBankAccountHolderName = 2131296537;
  
  public static final int edtBankAccountNumber = 2131296538;
  
  public static final int edtCoinsToWithdraw = 2131296539;
  
  public static final int edtCompanyName = 2131296540;
  
  public static final int edtConfirmPassword = 2131296541;
  
  public static final int edtDepartmentNote = 2131296542;
  
  public static final int edtDepartmentUniqueCode = 2131296543;
  
  public static final int edtDescription = 2131296544;
  
  public static final int edtEmail = 2131296545;
  
  public static final int edtExcuse = 2131296546;
  
  public static final int edtHN = 2131296547;
  
  public static final int edtInput = 2131296548;
  
  public static final int edtInputText = 2131296549;
  
  public static final int edtInstitutionName = 2131296550;
  
  public static final int edtIssueBy = 2131296551;
  
  public static final int edtLastName = 2131296552;
  
  public static final int edtLineAccountId = 2131296553;
  
  public static final int edtMajorName = 2131296554;
  
  public static final int edtMoreDetail = 2131296555;
  
  public static final int edtName = 2131296556;
  
  public static final int edtNickName = 2131296557;
  
  public static final int edtOTPCode = 2131296558;
  
  public static final int edtPassword = 2131296559;
  
  /**
   * edtPatientHospitalId (2131296560) and edtPrefixHospitalID (2131296563) end in Id and ID.
   * Identifiers are case-sensitive, so swapping the endings gives a compile error: no constant
   * named edtPatientHospitalID or edtPrefixHospitalId exists here.
   */
  public static final int edtPatientHospitalId = 2131296560;
  
  public static final int edtPhoneNumber = 2131296561;
  
  public static final int edtPositionName = 2131296562;
  
  public static final int edtPrefixHospitalID = 2131296563;
  
  public static final int edtReferralCode = 2131296564;
  
  public static final int edtSearchAddress = 2131296565;
  
  public static final int edtSearchDistrict = 2131296566;
  
  public static final int edtSearchJob = 2131296567;
  
  public static final int edtSearchJobFunction = 2131296568;
  
  public static final int edtSearchPlace = 2131296569;
  
  public static final int edtSearchProvince = 2131296570;
  
  public static final int edtTitle = 2131296571;
  
  public static final int edtVideoLink = 2131296572;
  
  public static final int edtWorkDescription = 2131296573;
  
  public static final int edtWorkPeriodLength = 2131296574;
  
  /**
   * end (2131296575) is a separate constant from end_padder (2131296576) and from the
   * capital-letter BOTTOM_END and TOP_END. Both case and suffix keep these names apart.
   */
  public static final int end = 2131296575;
  
  public static final int end_padder = 2131296576;
  
  public static final int enterAlways = 2131296577;
  
  public static final int enterAlwaysCollapsed = 2131296578;
  
  public static final int exitUntilCollapsed = 2131296579;
  
  public static final int expand_activities_button = 2131296580;
  
  public static final int expanded_menu = 2131296581;
  
  public static final int fade = 2131296582;
  
  public static final int fill = 2131296583;
  
  public static final int fill_horizontal = 2131296584;
  
  public static final int fill_vertical = 2131296585;
  
  public static final int filled = 2131296586;
  
  public static final int fitToContents = 2131296587;
  
  public static final int fit_image = 2131296588;
  
  public static final int fixed = 2131296589;
  
  /**
   * The forty-three names that begin with fl followed by a capital span 2131296590 to 2131296632,
   * from flAbout to flWorkBoard. flash_button comes right after, at 2131296633, because lower-case
   * a sorts after every capital.
   */
  public static final int flAbout = 2131296590;
  
  public static final int flAction = 2131296591;
  
  public static final int flBack = 2131296592;
  
  public static final int flBottom = 2131296593;
  
  public static final int flChangeLanguage = 2131296594;
  
  public static final int flChatList = 2131296595;
  
  public static final int flClearSearch = 2131296596;
  
  public static final int flClose = 2131296597;
  
  public static final int flCoinsToWithdraw = 2131296598;
  
  public static final int flCompany = 2131296599;
  
  public static final int flCompanyIcon = 2131296600;
  
  public static final int flContentImage = 2131296601;
  
  public static final int flEnd = 2131296602;
  
  public static final int flEnglish = 2131296603;
  
  public static final int flExtended = 2131296604;
  
  public static final int flHeader = 2131296605;
  
  public static final int flHospital = 2131296606;
  
  public static final int flImageSection = 2131296607;
  
  public static final int flJobCloseView = 2131296608;
  
  public static final int flJobPhoto = 2131296609;
  
  public static final int flLoading = 2131296610;
  
  public static final int flMessageSection = 2131296611;
  
  public static final int flMiddle = 2131296612;
  
  public static final int flMyWork = 2131296613;
  
  public static final int flNavigateToCurrent = 2131296614;
  
  public static final int flNotification = 2131296615;
  
  public static final int flOrderMaker = 2131296616;
  
  public static final int flOtherProfile = 2131296617;
  
  public static final int flPageBack = 2131296618;
  
  public static final int flPatientHospitalId = 2131296619;
  
  public static final int flProfile = 2131296620;
  
  public static final int flRemoveFilter = 2131296621;
  
  public static final int flReviewingPatientCase = 2131296622;
  
  public static final int flRootMenu = 2131296623;
  
  public static final int flRotateLeft = 2131296624;
  
  public static final int flRotateRight = 2131296625;
  
  /**
   * flSaveUserBank (2131296626) and flUserBankSave (2131296631) use the same three words in a
   * different order. They are two separate constants five apart, and neither can stand in for the
   * other.
   */
  public static final int flSaveUserBank = 2131296626;
  
  public static final int flSearch = 2131296627;
  
  public static final int flStart = 2131296628;
  
  public static final int flThai = 2131296629;
  
  public static final int flTop = 2131296630;
  
  public static final int flUserBankSave = 2131296631;
  
  public static final int flWorkBoard = 2131296632;
  
  public static final int flash_button = 2131296633;
  
  public static final int floating = 2131296634;
  
  public static final int foodOdv = 2131296635;
  
  public static final int footer = 2131296636;
  
  public static final int forever = 2131296637;
  
  public static final int fragmentContainer = 2131296638;
  
  public static final int fragment_container_view_tag = 2131296639;
  
  public static final int free = 2131296640;
  
  public static final int full = 2131296641;
  
  public static final int fullTimeCard = 2131296642;
  
  public static final int ghost_view = 2131296643;
  
  public static final int ghost_view_holder = 2131296644;
  
  public static final int glide_custom_view_target_tag = 2131296645;
  
  public static final int gone = 2131296646;
  
  public static final int groupUnitContainer = 2131296647;
  
  public static final int group_divider = 2131296648;
  
  public static final int groups = 2131296649;
  
  /**
   * hBottomHalf, hGuide, hGuideLine, hLine and hTop fill 2131296650 to 2131296654. The capital
   * after h puts all five ahead of header at 2131296655.
   */
  public static final int hBottomHalf = 2131296650;
  
  public static final int hGuide = 2131296651;
  
  public static final int hGuideLine = 2131296652;
  
  public static final int hLine = 2131296653;
  
  public static final int hTop = 2131296654;
  
  public static final int header = 2131296655;
  
  public static final int hideable = 2131296656;
  
  public static final int home = 2131296657;
  
  public static final int homeAsUp = 2131296658;
  
  public static final int hybrid = 2131296659;
  
  public static final int icon = 2131296660;
  
  public static final int icon_frame = 2131296661;
  
  public static final int icon_group = 2131296662;
  
  public static final int icon_only = 2131296663;
  
  public static final int ifRoom = 2131296664;
  
  public static final int image = 2131296665;
  
  /**
   * imageView3 (2131296666) has no imageView1 or imageView2 beside it. A digit in a name reserves
   * no values for missing siblings, and the next name, imvAddBankAccount, is simply 2131296667.
   */
  public static final int imageView3 = 2131296666;
  
  /**
   * The block of names beginning with imv runs from imvAddBankAccount at 2131296667 to
   * imvWorkingTime at 2131296820, one hundred fifty-four constants. Only the tv names form a
   * larger group.
   */
  public static final int imvAddBankAccount = 2131296667;
  
  public static final int imvAlert = 2131296668;
  
  public static final int imvAnnounce = 2131296669;
  
  public static final int imvAppStore = 2131296670;
  
  public static final int imvArrow = 2131296671;
  
  public static final int imvArrowDown = 2131296672;
  
  public static final int imvArrowDownEnd = 2131296673;
  
  public static final int imvArrowDownStart = 2131296674;
  
  /**
   * Each attached-photo name is followed directly by its Background variant, one higher, because
   * the longer name extends the shorter one. For example, imvAttachedOTPhoto is 2131296677 and
   * imvAttachedOTPhotoBackground is 2131296678.
   */
  public static final int imvAttachedLeavePhoto = 2131296675;
  
  public static final int imvAttachedLeavePhotoBackground = 2131296676;
  
  public static final int imvAttachedOTPhoto = 2131296677;
  
  public static final int imvAttachedOTPhotoBackground = 2131296678;
  
  public static final int imvAttachedPhoto = 2131296679;
  
  public static final int imvAttachedPhotoBackground = 2131296680;
  
  public static final int imvAttractFile = 2131296681;
  
  public static final int imvBankAccountState = 2131296682;
  
  public static final int imvBankProfile = 2131296683;
  
  public static final int imvBg = 2131296684;
  
  public static final int imvBiker = 2131296685;
  
  public static final int imvBin = 2131296686;
  
  public static final int imvBookBank = 2131296687;
  
  public static final int imvBookBankStatus = 2131296688;
  
  public static final int imvCamera = 2131296689;
  
  public static final int imvCertStatus = 2131296690;
  
  public static final int imvCertificateIcon = 2131296691;
  
  public static final int imvCertificateLogo = 2131296692;
  
  public static final int imvChatHeaderIcon = 2131296693;
  
  public static final int imvChatIcon = 2131296694;
  
  public static final int imvChatImage = 2131296695;
  
  public static final int imvChatImageProfile = 2131296696;
  
  public static final int imvChatList = 2131296697;
  
  public static final int imvChatListDot = 2131296698;
  
  public static final int imvCheck = 2131296699;
  
  public static final int imvChecked = 2131296700;
  
  public static final int imvClearSearch = 2131296701;
  
  public static final int imvClose = 2131296702;
  
  public static final int imvCloseDialog = 2131296703;
  
  public static final int imvCloseJobWarning = 2131296704;
  
  public static final int imvCoin = 2131296705;
  
  public static final int imvCoins = 2131296706;
  
  public static final int imvCompany = 2131296707;
  
  public static final int imvCompanyIcon = 2131296708;
  
  public static final int imvCompanyLogo = 2131296709;
  
  public static final int imvContent = 2131296710;
  
  public static final int imvCountryFlag = 2131296711;
  
  public static final int imvCover = 2131296712;
  
  public static final int imvCrop = 2131296713;
  
  public static final int imvDWChat = 2131296714;
  
  public static final int imvDWChatDot = 2131296715;
  
  public static final int imvDWEmail = 2131296716;
  
  public static final int imvDWLine = 2131296717;
  
  public static final int imvDWPhone = 2131296718;
  
  public static final int imvDWWebsite = 2131296719;
  
  public static final int imvDayWorkLogo = 2131296720;
  
  public static final int imvDropdown = 2131296721;
  
  public static final int imvEditCertificate = 2131296722;
  
  public static final int imvEditPatientCase = 2131296723;
  
  public static final int imvEditResume = 2131296724;
  
  public static final int imvEmail = 2131296725;
  
  public static final int imvEnglish = 2131296726;
  
  public static final int imvExpandAnnounce = 2131296727;
  
  public static final int imvFavorite = 2131296728;
  
  public static final int imvFile = 2131296729;
  
  public static final int imvFoodDelivery = 2131296730;
  
  public static final int imvGallery = 2131296731;
  
  public static final int imvGuarantee = 2131296732;
  
  public static final int imvHNScanned = 2131296733;
  
  public static final int imvHome = 2131296734;
  
  public static final int imvHospitalLogo = 2131296735;
  
  public static final int imvIDCard = 2131296736;
  
  public static final int imvIcon = 2131296737;
  
  public static final int imvInfo = 2131296738;
  
  public static final int imvJobClose = 2131296739;
  
  public static final int imvJobIcon = 2131296740;
  
  public static final int imvJobPhoto = 2131296741;
  
  public static final int imvJobType = 2131296742;
  
  public static final int imvLanguageListening = 2131296743;
  
  public static final int imvLanguageReading = 2131296744;
  
  public static final int imvLanguageSpeaking = 2131296745;
  
  public static final int imvLanguageWriting = 2131296746;
  
  public static final int imvLeaveCamera = 2131296747;
  
  public static final int imvLine = 2131296748;
  
  public static final int imvLocation = 2131296749;
  
  public static final int imvLogo = 2131296750;
  
  public static final int imvMap = 2131296751;
  
  public static final int imvMedicineDelivery = 2131296752;
  
  public static final int imvMenu = 2131296753;
  
  public static final int imvMessage = 2131296754;
  
  public static final int imvMiniCard = 2131296755;
  
  public static final int imvMoney = 2131296756;
  
  public static final int imvMoreAction = 2131296757;
  
  public static final int imvMsgSendingState = 2131296758;
  
  public static final int imvMyWork = 2131296759;
  
  public static final int imvMyWorkDot = 2131296760;
  
  public static final int imvNext = 2131296761;
  
  public static final int imvNotification = 2131296762;
  
  public static final int imvNotificationDot = 2131296763;
  
  public static final int imvOTCamera = 2131296764;
  
  public static final int imvOtherProfile = 2131296765;
  
  public static final int imvOverlay = 2131296766;
  
  public static final int imvPageBack = 2131296767;
  
  public static final int imvPaperClip = 2131296768;
  
  public static final int imvPatient = 2131296769;
  
  public static final int imvPatientDelivery = 2131296770;
  
  public static final int imvPayment = 2131296771;
  
  public static final int imvPhone = 2131296772;
  
  public static final int imvPhoto = 2131296773;
  
  public static final int imvPickupPlace = 2131296774;
  
  public static final int imvPin = 2131296775;
  
  public static final int imvPlacePin = 2131296776;
  
  public static final int imvPlayStore = 2131296777;
  
  public static final int imvPositionCount = 2131296778;
  
  public static final int imvProfile = 2131296779;
  
  public static final int imvProfileDot = 2131296780;
  
  public static final int imvReadDot = 2131296781;
  
  public static final int imvReadStatus = 2131296782;
  
  public static final int imvRemove = 2131296783;
  
  public static final int imvRemoveEducation = 2131296784;
  
  public static final int imvRemoveImage = 2131296785;
  
  public static final int imvRemoveProvince = 2131296786;
  
  public static final int imvRemoveSelectedImage = 2131296787;
  
  public static final int imvRemoveSelectedLeavePhoto = 2131296788;
  
  public static final int imvRemoveSelectedOTPhoto = 2131296789;
  
  public static final int imvRemoveSelectedPhoto = 2131296790;
  
  public static final int imvRemoveSubDistrict = 2131296791;
  
  public static final int imvRemoveWorkExp = 2131296792;
  
  public static final int imvRemovedPhoto = 2131296793;
  
  public static final int imvRemovedVideoLink = 2131296794;
  
  public static final int imvResumeCertificate = 2131296795;
  
  public static final int imvSave = 2131296796;
  
  public static final int imvScanQR = 2131296797;
  
  public static final int imvSeeAllUnits = 2131296798;
  
  public static final int imvSelectedImage = 2131296799;
  
  public static final int imvSend = 2131296800;
  
  public static final int imvShare = 2131296801;
  
  public static final int imvShop = 2131296802;
  
  public static final int imvShopInfo = 2131296803;
  
  public static final int imvShowImageSelector = 2131296804;
  
  public static final int imvStatusIcon = 2131296805;
  
  public static final int imvTarget = 2131296806;
  
  public static final int imvThai = 2131296807;
  
  /**
   * imvTime (2131296808) and imvTime1 (2131296809) come just before imvToggle (2131296810). No
   * imvTime0 or imvTime2 is declared, so the 1 says nothing about position.
   */
  public static final int imvTime = 2131296808;
  
  public static final int imvTime1 = 2131296809;
  
  public static final int imvToggle = 2131296810;
  
  public static final int imvTopLogo = 2131296811;
  
  public static final int imvTutorial = 2131296812;
  
  public static final int imvUserPicture = 2131296813;
  
  public static final int imvVerifiedBadge = 2131296814;
  
  public static final int imvWorkAddress = 2131296815;
  
  public static final int imvWorkBoard = 2131296816;
  
  public static final int imvWorkBoardDot = 2131296817;
  
  public static final int imvWorkType = 2131296818;
  
  public static final int imvWorkingDate = 2131296819;
  
  public static final int imvWorkingTime = 2131296820;
  
  public static final int info = 2131296821;
  
  public static final int inline = 2131296822;
  
  public static final int invisible = 2131296823;
  
  public static final int italic = 2131296824;
  
  public static final int item_touch_helper_previous_elevation = 2131296825;
  
  /**
   * ivCamera (2131296826) and ivShareImage (2131296827) sit well away from imvCamera at
   * 2131296689. They follow item_ because v comes after t, so one letter of prefix moves a name by
   * more than a hundred places.
   */
  public static final int ivCamera = 2131296826;
  
  public static final int ivShareImage = 2131296827;
  
  public static final int labeled = 2131296828;
  
  public static final int large = 2131296829;
  
  public static final int largeLabel = 2131296830;
  
  /**
   * layout2ndLine (2131296831) and layout3rdLine (2131296832) come before layoutAction
   * (2131296833) because digits sort below capitals.
   */
  public static final int layout2ndLine = 2131296831;
  
  public static final int layout3rdLine = 2131296832;
  
  public static final int layoutAction = 2131296833;
  
  public static final int layoutAnnounceMessages = 2131296834;
  
  public static final int layoutContainer = 2131296835;
  
  public static final int layoutContent = 2131296836;
  
  public static final int layoutDWEmail = 2131296837;
  
  public static final int layoutDWLine = 2131296838;
  
  public static final int layoutDWPhone = 2131296839;
  
  public static final int layoutDWWebsite = 2131296840;
  
  public static final int layoutFooterDownload = 2131296841;
  
  public static final int layoutFooterInfo = 2131296842;
  
  public static final int layoutFooterLogo = 2131296843;
  
  public static final int layoutGroupActionAndStatus = 2131296844;
  
  public static final int layoutJobConfirmSection = 2131296845;
  
  public static final int layoutLatestAnnounce = 2131296846;
  
  public static final int layoutLeavePhotoSelection = 2131296847;
  
  public static final int layoutMessage = 2131296848;
  
  public static final int layoutOTPhotoSelection = 2131296849;
  
  public static final int layoutOr = 2131296850;
  
  public static final int layoutPhotoSelection = 2131296851;
  
  public static final int layoutPreviewContainer = 2131296852;
  
  public static final int layoutPreviewFooter = 2131296853;
  
  public static final int layoutPreviewHeader = 2131296854;
  
  public static final int layoutPreviewSpace = 2131296855;
  
  public static final int layoutTimeSelection = 2131296856;
  
  public static final int layoutTopic = 2131296857;
  
  public static final int layoutTypeSelection = 2131296858;
  
  public static final int layoutUnitLeave = 2131296859;
  
  public static final int layoutWorkHistoryRange = 2131296860;
  
  /**
   * left (2131296861), leftBarrier (2131296862) and left_to_right (2131296863) show again that a
   * camel-case extension sorts before a snake-case one.
   */
  public static final int left = 2131296861;
  
  public static final int leftBarrier = 2131296862;
  
  public static final int left_to_right = 2131296863;
  
  public static final int light = 2131296864;
  
  /**
   * line1 (2131296865) and line3 (2131296866) are adjacent even though no line2 exists, and linear
   * follows at 2131296867. A value never encodes the number written in its name.
   */
  public static final int line1 = 2131296865;
  
  public static final int line3 = 2131296866;
  
  public static final int linear = 2131296867;
  
  public static final int listMode = 2131296868;
  
  public static final int list_item = 2131296869;
  
  /**
   * The twenty-six names beginning with ll take 2131296870 to 2131296895, from llBankStatus to
   * llWorkDetail. localFragmentContainer follows at 2131296896 because l sorts before o in the
   * second position.
   */
  public static final int llBankStatus = 2131296870;
  
  public static final int llBookBankState = 2131296871;
  
  public static final int llBottom = 2131296872;
  
  public static final int llCamera = 2131296873;
  
  public static final int llCardStatus = 2131296874;
  
  public static final int llCoins = 2131296875;
  
  public static final int llConfirmJobWarning = 2131296876;
  
  public static final int llContainer = 2131296877;
  
  public static final int llContent = 2131296878;
  
  public static final int llDate = 2131296879;
  
  public static final int llDetail = 2131296880;
  
  public static final int llFullTimeUnit = 2131296881;
  
  public static final int llGallery = 2131296882;
  
  public static final int llHeader = 2131296883;
  
  public static final int llLanguage = 2131296884;
  
  public static final int llNavigate = 2131296885;
  
  public static final int llOTHeader = 2131296886;
  
  public static final int llPatientHospitalID = 2131296887;
  
  public static final int llPhoneNumberSection = 2131296888;
  
  public static final int llPlaceInfo = 2131296889;
  
  public static final int llRemoveDetail = 2131296890;
  
  public static final int llSearchPlaces = 2131296891;
  
  public static final int llSelectJobFunction = 2131296892;
  
  public static final int llSelectWorkLocation = 2131296893;
  
  public static final int llUploadResume = 2131296894;
  
  public static final int llWorkDetail = 2131296895;
  
  public static final int localFragmentContainer = 2131296896;
  
  public static final int main = 2131296897;
  
  public static final int mainScroll = 2131296898;
  
  public static final int map = 2131296899;
  
  public static final int mapMenu = 2131296900;
  
  public static final int masked = 2131296901;
  
  /**
   * The thirty names with the mdtp_ prefix hold 2131296902 through 2131296931 in one run, from
   * mdtp_am_label to mdtp_time_picker_header. Within them, mdtp_date_picker_month (2131296909)
   * comes before mdtp_date_picker_month_and_day (2131296910) under the prefix-first rule.
   */
  public static final int mdtp_am_label = 2131296902;
  
  public static final int mdtp_ampm_layout = 2131296903;
  
  public static final int mdtp_animator = 2131296904;
  
  public static final int mdtp_cancel = 2131296905;
  
  public static final int mdtp_center_view = 2131296906;
  
  public static final int mdtp_date_picker_day = 2131296907;
  
  public static final int mdtp_date_picker_header = 2131296908;
  
  public static final int mdtp_date_picker_month = 2131296909;
  
  public static final int mdtp_date_picker_month_and_day = 2131296910;
  
  public static final int mdtp_date_picker_year = 2131296911;
  
  public static final int mdtp_day_picker_selected_date_layout = 2131296912;
  
  public static final int mdtp_done_background = 2131296913;
  
  public static final int mdtp_hour_space = 2131296914;
  
  public static final int mdtp_hours = 2131296915;
  
  public static final int mdtp_minutes = 2131296916;
  
  public static final int mdtp_minutes_space = 2131296917;
  
  public static final int mdtp_month_text_view = 2131296918;
  
  public static final int mdtp_next_month_arrow = 2131296919;
  
  public static final int mdtp_ok = 2131296920;
  
  public static final int mdtp_pm_label = 2131296921;
  
  public static final int mdtp_previous_month_arrow = 2131296922;
  
  public static final int mdtp_seconds = 2131296923;
  
  public static final int mdtp_seconds_space = 2131296924;
  
  public static final int mdtp_separator = 2131296925;
  
  public static final int mdtp_separator_seconds = 2131296926;
  
  public static final int mdtp_time_display = 2131296927;
  
  public static final int mdtp_time_display_background = 2131296928;
  
  public static final int mdtp_time_picker = 2131296929;
  
  public static final int mdtp_time_picker_dialog = 2131296930;
  
  public static final int mdtp_time_picker_header = 2131296931;
  
  public static final int media_actions = 2131296932;
  
  public static final int message = 2131296933;
  
  public static final int middle = 2131296934;
  
  public static final int mini = 2131296935;
  
  public static final int minimal = 2131296936;
  
  public static final int month_grid = 2131296937;
  
  public static final int month_navigation_bar = 2131296938;
  
  public static final int month_navigation_fragment_toggle = 2131296939;
  
  public static final int month_navigation_next = 2131296940;
  
  public static final int month_navigation_previous = 2131296941;
  
  public static final int month_title = 2131296942;
  
  /**
   * The twenty-one mtrl_ names span 2131296943 to 2131296963. multiply comes next at 2131296964
   * because t sorts before u in the second position.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131296943;
  
  public static final int mtrl_calendar_days_of_week = 2131296944;
  
  public static final int mtrl_calendar_frame = 2131296945;
  
  public static final int mtrl_calendar_main_pane = 2131296946;
  
  public static final int mtrl_calendar_months = 2131296947;
  
  public static final int mtrl_calendar_selection_frame = 2131296948;
  
  public static final int mtrl_calendar_text_input_frame = 2131296949;
  
  public static final int mtrl_calendar_year_selector_frame = 2131296950;
  
  public static final int mtrl_card_checked_layer_id = 2131296951;
  
  public static final int mtrl_child_content_container = 2131296952;
  
  public static final int mtrl_internal_children_alpha_tag = 2131296953;
  
  public static final int mtrl_motion_snapshot_view = 2131296954;
  
  public static final int mtrl_picker_fullscreen = 2131296955;
  
  public static final int mtrl_picker_header = 2131296956;
  
  public static final int mtrl_picker_header_selection_text = 2131296957;
  
  public static final int mtrl_picker_header_title_and_selection = 2131296958;
  
  public static final int mtrl_picker_header_toggle = 2131296959;
  
  public static final int mtrl_picker_text_input_date = 2131296960;
  
  public static final int mtrl_picker_text_input_range_end = 2131296961;
  
  public static final int mtrl_picker_text_input_range_start = 2131296962;
  
  public static final int mtrl_picker_title_text = 2131296963;
  
  public static final int multiply = 2131296964;
  
  public static final int navigation_header_container = 2131296965;
  
  public static final int never = 2131296966;
  
  public static final int never_display = 2131296967;
  
  public static final int noScroll = 2131296968;
  
  public static final int none = 2131296969;
  
  public static final int normal = 2131296970;
  
  /**
   * notShow (2131296971) and not_show (2131296972) differ only in how the words are joined, yet
   * they are distinct constants one apart. Using either where the other is meant still compiles
   * and silently yields the other value.
   */
  public static final int notShow = 2131296971;
  
  public static final int not_show = 2131296972;
  
  public static final int notification_background = 2131296973;
  
  public static final int notification_main_column = 2131296974;
  
  public static final int notification_main_column_container = 2131296975;
  
  /**
   * numberPickerDay, numberPickerMonth and numberPickerYear take 2131296976 to 2131296978. The
   * values follow the words' alphabetical order, which here also reads day, month, year.
   */
  public static final int numberPickerDay = 2131296976;
  
  public static final int numberPickerMonth = 2131296977;
  
  public static final int numberPickerYear = 2131296978;
  
  public static final int off = 2131296979;
  
  public static final int on = 2131296980;
  
  public static final int open_graph = 2131296981;
  
  public static final int otCheckBox = 2131296982;
  
  public static final int otView = 2131296983;
  
  public static final int outerVHalf = 2131296984;
  
  public static final int outline = 2131296985;
  
  public static final int packed = 2131296986;
  
  public static final int page = 2131296987;
  
  public static final int pageContent = 2131296988;
  
  public static final int parallax = 2131296989;
  
  public static final int parent = 2131296990;
  
  public static final int parentPanel = 2131296991;
  
  public static final int parent_matrix = 2131296992;
  
  public static final int password_toggle = 2131296993;
  
  public static final int pdfView = 2131296994;
  
  public static final int peekHeight = 2131296995;
  
  public static final int percent = 2131296996;
  
  public static final int pgLoading = 2131296997;
  
  public static final int pin = 2131296998;
  
  /**
   * The twenty-five names that share the places_autocomplete_ prefix run from 2131296999 to
   * 2131297023. The step from 2131296999 to 2131297000 between the first two is still a step of
   * one.
   */
  public static final int places_autocomplete_action_bar = 2131296999;
  
  public static final int places_autocomplete_back_button = 2131297000;
  
  public static final int places_autocomplete_clear_button = 2131297001;
  
  public static final int places_autocomplete_content = 2131297002;
  
  public static final int places_autocomplete_edit_text = 2131297003;
  
  public static final int places_autocomplete_error = 2131297004;
  
  public static final int places_autocomplete_error_message = 2131297005;
  
  public static final int places_autocomplete_error_progress = 2131297006;
  
  public static final int places_autocomplete_list = 2131297007;
  
  public static final int places_autocomplete_overlay_content = 2131297008;
  
  public static final int places_autocomplete_overlay_root = 2131297009;
  
  public static final int places_autocomplete_powered_by_google = 2131297010;
  
  public static final int places_autocomplete_powered_by_google_separator = 2131297011;
  
  public static final int places_autocomplete_prediction_primary_text = 2131297012;
  
  public static final int places_autocomplete_prediction_secondary_text = 2131297013;
  
  public static final int places_autocomplete_progress = 2131297014;
  
  public static final int places_autocomplete_sad_cloud = 2131297015;
  
  public static final int places_autocomplete_search_bar = 2131297016;
  
  public static final int places_autocomplete_search_bar_container = 2131297017;
  
  public static final int places_autocomplete_search_bar_separator = 2131297018;
  
  public static final int places_autocomplete_search_button = 2131297019;
  
  public static final int places_autocomplete_search_input = 2131297020;
  
  public static final int places_autocomplete_separator = 2131297021;
  
  public static final int places_autocomplete_try_again = 2131297022;
  
  public static final int places_autocomplete_try_again_progress = 2131297023;
  
  /**
   * progress (2131297024), progressBar (2131297025), progressBg (2131297026) and progress_bar
   * (2131297027) are four separate constants. progressBar and progress_bar differ only in how the
   * words are joined, and their values are two apart.
   */
  public static final int progress = 2131297024;
  
  public static final int progressBar = 2131297025;
  
  public static final int progressBg = 2131297026;
  
  public static final int progress_bar = 2131297027;
  
  public static final int progress_circular = 2131297028;
  
  public static final int progress_horizontal = 2131297029;
  
  /**
   * rListening through rWriting (2131297030 to 2131297033) come before radial (2131297034). A
   * capital after r sorts below every lower-case letter.
   */
  public static final int rListening = 2131297030;
  
  public static final int rReading = 2131297031;
  
  public static final int rSpeaking = 2131297032;
  
  public static final int rWriting = 2131297033;
  
  public static final int radial = 2131297034;
  
  public static final int radio = 2131297035;
  
  public static final int radioAN = 2131297036;
  
  public static final int radioHN = 2131297037;
  
  public static final int radioVN = 2131297038;
  
  /**
   * ratio_16_9 (2131297039) comes before ratio_3_4 (2131297040), ratio_4_3 (2131297041) and
   * ratio_9_16 (2131297042). Names are compared character by character, and 1 sorts before 3, so
   * the numbers in the names do not order the values numerically.
   */
  public static final int ratio_16_9 = 2131297039;
  
  public static final int ratio_3_4 = 2131297040;
  
  public static final int ratio_4_3 = 2131297041;
  
  public static final int ratio_9_16 = 2131297042;
  
  public static final int rdGender = 2131297043;
  
  public static final int rdGroup = 2131297044;
  
  public static final int rdHasAppointment = 2131297045;
  
  public static final int rdNoAppointment = 2131297046;
  
  public static final int recycler_view = 2131297047;
  
  public static final int refreshChatList = 2131297048;
  
  public static final int refreshLayout = 2131297049;
  
  public static final int refreshWork = 2131297050;
  
  public static final int restart = 2131297051;
  
  public static final int reverse = 2131297052;
  
  public static final int rgPatientAppointment = 2131297053;
  
  public static final int right = 2131297054;
  
  public static final int right_icon = 2131297055;
  
  public static final int right_side = 2131297056;
  
  public static final int right_to_left = 2131297057;
  
  public static final int root = 2131297058;
  
  public static final int rounded = 2131297059;
  
  public static final int row_index_key = 2131297060;
  
  /**
   * The forty-eight names beginning with rv span 2131297061 (rvAddress) to 2131297108 (rvWorks).
   * rvWork at 2131297104 sits below rvWorkDetail, rvWorkExp and rvWorkHistory. rvWorks comes last
   * because a lower-case s sorts after those capitals.
   */
  public static final int rvAddress = 2131297061;
  
  public static final int rvAllDeliJobs = 2131297062;
  
  public static final int rvAnnounces = 2131297063;
  
  public static final int rvAvailablePatientCase = 2131297064;
  
  public static final int rvCardManager = 2131297065;
  
  public static final int rvCertificate = 2131297066;
  
  public static final int rvChat = 2131297067;
  
  public static final int rvChatList = 2131297068;
  
  public static final int rvCoinsTransaction = 2131297069;
  
  public static final int rvCompany = 2131297070;
  
  public static final int rvConclusion = 2131297071;
  
  public static final int rvCountry = 2131297072;
  
  public static final int rvDate = 2131297073;
  
  public static final int rvDistrict = 2131297074;
  
  public static final int rvEducation = 2131297075;
  
  public static final int rvFavoriteWork = 2131297076;
  
  public static final int rvFilter = 2131297077;
  
  public static final int rvFinishedCases = 2131297078;
  
  public static final int rvFinishedOrder = 2131297079;
  
  public static final int rvJobFunction = 2131297080;
  
  public static final int rvJobInterest = 2131297081;
  
  public static final int rvLanguage = 2131297082;
  
  public static final int rvMedia = 2131297083;
  
  public static final int rvMyOrder = 2131297084;
  
  public static final int rvMyPatientCase = 2131297085;
  
  public static final int rvNotificationCenter = 2131297086;
  
  public static final int rvPartners = 2131297087;
  
  public static final int rvPlaces = 2131297088;
  
  public static final int rvProfile = 2131297089;
  
  public static final int rvProvince = 2131297090;
  
  public static final int rvSearchJob = 2131297091;
  
  public static final int rvSelectDistrict = 2131297092;
  
  public static final int rvSelectEducation = 2131297093;
  
  public static final int rvSelectLanguage = 2131297094;
  
  public static final int rvSelectProvince = 2131297095;
  
  public static final int rvSelectUnitToRequestOT = 2131297096;
  
  public static final int rvSelector = 2131297097;
  
  public static final int rvSelf = 2131297098;
  
  public static final int rvShare = 2131297099;
  
  public static final int rvSkill = 2131297100;
  
  public static final int rvTodoWorks = 2131297101;
  
  public static final int rvUserCharacter = 2131297102;
  
  public static final int rvWaitingWorks = 2131297103;
  
  public static final int rvWork = 2131297104;
  
  public static final int rvWorkDetail = 2131297105;
  
  public static final int rvWorkExp = 2131297106;
  
  public static final int rvWorkHistory = 2131297107;
  
  public static final int rvWorks = 2131297108;
  
  /**
   * Six names made of s plus a capital fill 2131297109 to 2131297114, from sCompanyIcon to
   * sWorkTitle, before satellite at 2131297115. This is the same capital-first rule seen in the r
   * names.
   */
  public static final int sCompanyIcon = 2131297109;
  
  public static final int sImvAccountPage = 2131297110;
  
  public static final int sWorkPayment = 2131297111;
  
  public static final int sWorkPeriodType = 2131297112;
  
  public static final int sWorkPlace = 2131297113;
  
  public static final int sWorkTitle = 2131297114;
  
  public static final int satellite = 2131297115;
  
  public static final int save_non_transition_alpha = 2131297116;
  
  public static final int save_overlay_view = 2131297117;
  
  public static final int sbRadius = 2131297118;
  
  public static final int scale = 2131297119;
  
  public static final int screen = 2131297120;
  
  public static final int scroll = 2131297121;
  
  public static final int scrollIndicatorDown = 2131297122;
  
  public static final int scrollIndicatorUp = 2131297123;
  
  public static final int scrollView = 2131297124;
  
  public static final int scrollable = 2131297125;
  
  public static final int search_badge = 2131297126;
  
  public static final int search_bar = 2131297127;
  
  public static final int search_button = 2131297128;
  
  public static final int search_close_btn = 2131297129;
  
  public static final int search_edit_frame = 2131297130;
  
  public static final int search_go_btn = 2131297131;
  
  public static final int search_mag_icon = 2131297132;
  
  public static final int search_plate = 2131297133;
  
  public static final int search_src_text = 2131297134;
  
  public static final int search_voice_btn = 2131297135;
  
  public static final int seekbar = 2131297136;
  
  public static final int seekbar_value = 2131297137;
  
  public static final int selectShareView = 2131297138;
  
  public static final int select_dialog_listview = 2131297139;
  
  public static final int selected = 2131297140;
  
  public static final int settings_container = 2131297141;
  
  public static final int sfLayout = 2131297142;
  
  public static final int shimmer = 2131297143;
  
  public static final int shortcut = 2131297144;
  
  public static final int showCustom = 2131297145;
  
  public static final int showHome = 2131297146;
  
  public static final int showTitle = 2131297147;
  
  public static final int show_always = 2131297148;
  
  public static final int show_on_touch = 2131297149;
  
  public static final int simpleRatingBar = 2131297150;
  
  public static final int simplified = 2131297151;
  
  public static final int skipCollapsed = 2131297152;
  
  public static final int slide = 2131297153;
  
  public static final int slv = 2131297154;
  
  public static final int small = 2131297155;
  
  public static final int smallLabel = 2131297156;
  
  public static final int smart_simplified = 2131297157;
  
  public static final int snackbar_action = 2131297158;
  
  public static final int snackbar_text = 2131297159;
  
  public static final int snap = 2131297160;
  
  public static final int snapMargins = 2131297161;
  
  public static final int spacer = 2131297162;
  
  public static final int special_effects_controller_view_tag = 2131297163;
  
  public static final int spinner = 2131297164;
  
  public static final int split_action_bar = 2131297165;
  
  public static final int splv = 2131297166;
  
  public static final int spread = 2131297167;
  
  public static final int spread_inside = 2131297168;
  
  public static final int spring_dot = 2131297169;
  
  public static final int square = 2131297170;
  
  public static final int srOTPManager = 2131297171;
  
  public static final int src_atop = 2131297172;
  
  public static final int src_in = 2131297173;
  
  public static final int src_over = 2131297174;
  
  /**
   * stAccountHolderName (2131297175) and stAccountHolderNumber (2131297176) differ only in their
   * last word. stBank (2131297177) comes before standard (2131297178) because capital B sorts
   * before lower-case a.
   */
  public static final int stAccountHolderName = 2131297175;
  
  public static final int stAccountHolderNumber = 2131297176;
  
  public static final int stBank = 2131297177;
  
  public static final int standard = 2131297178;
  
  public static final int start = 2131297179;
  
  public static final int static_overlay_container = 2131297180;
  
  public static final int status_bar_latest_event_content = 2131297181;
  
  public static final int stretch = 2131297182;
  
  public static final int stvLeaveReason = 2131297183;
  
  public static final int stvOTReason = 2131297184;
  
  public static final int submenuarrow = 2131297185;
  
  public static final int submit_area = 2131297186;
  
  public static final int svContent = 2131297187;
  
  public static final int swipeRefreshLayout = 2131297188;
  
  public static final int switchWidget = 2131297189;
  
  public static final int tabLayout = 2131297190;
  
  public static final int tabLayoutWorkHistory = 2131297191;
  
  public static final int tabMode = 2131297192;
  
  /**
   * Eight names with the tag_ prefix hold 2131297193 through 2131297200 in one run, ordered by the
   * words after the prefix.
   */
  public static final int tag_accessibility_actions = 2131297193;
  
  public static final int tag_accessibility_clickable_spans = 2131297194;
  
  public static final int tag_accessibility_heading = 2131297195;
  
  public static final int tag_accessibility_pane_title = 2131297196;
  
  public static final int tag_screen_reader_focusable = 2131297197;
  
  public static final int tag_transition_group = 2131297198;
  
  public static final int tag_unhandled_key_event_manager = 2131297199;
  
  public static final int tag_unhandled_key_listeners = 2131297200;
  
  public static final int terrain = 2131297201;
  
  /**
   * Four names starting with test_ take 2131297202 to 2131297205. The checkbox forms come before
   * the radiobutton forms, and within each pair android comes before app because n precedes p.
   */
  public static final int test_checkbox_android_button_tint = 2131297202;
  
  public static final int test_checkbox_app_button_tint = 2131297203;
  
  public static final int test_radiobutton_android_button_tint = 2131297204;
  
  public static final int test_radiobutton_app_button_tint = 2131297205;
  
  public static final int text = 2131297206;
  
  public static final int text2 = 2131297207;
  
  public static final int textEnd = 2131297208;
  
  public static final int textSpacerNoButtons = 2131297209;
  
  public static final int textSpacerNoTitle = 2131297210;
  
  public static final int textStart = 2131297211;
  
  public static final int text_input_end_icon = 2131297212;
  
  public static final int text_input_start_icon = 2131297213;
  
  public static final int textinput_counter = 2131297214;
  
  public static final int textinput_error = 2131297215;
  
  public static final int textinput_helper_text = 2131297216;
  
  public static final int textinput_placeholder = 2131297217;
  
  public static final int textinput_prefix_text = 2131297218;
  
  public static final int textinput_suffix_text = 2131297219;
  
  public static final int time = 2131297220;
  
  public static final int title = 2131297221;
  
  public static final int titleDividerNoCustom = 2131297222;
  
  public static final int title_template = 2131297223;
  
  public static final int top = 2131297224;
  
  public static final int topPanel = 2131297225;
  
  public static final int topTail = 2131297226;
  
  public static final int topView = 2131297227;
  
  public static final int top_to_bottom = 2131297228;
  
  public static final int touch_outside = 2131297229;
  
  public static final int transactionView = 2131297230;
  
  public static final int transition_current_scene = 2131297231;
  
  public static final int transition_layout_save = 2131297232;
  
  public static final int transition_position = 2131297233;
  
  public static final int transition_scene_layoutid_cache = 2131297234;
  
  public static final int transition_transform = 2131297235;
  
  /**
   * tv1 through tv4 hold 2131297236 to 2131297239 and come before tvAccept at 2131297240, since
   * digits sort below capitals.
   */
  public static final int tv1 = 2131297236;
  
  public static final int tv2 = 2131297237;
  
  public static final int tv3 = 2131297238;
  
  public static final int tv4 = 2131297239;
  
  /**
   * From tvAccept at 2131297240 to tvYear at 2131297628 run three hundred eighty-nine names made
   * of tv plus a capital, the largest group in the list. unchecked follows at 2131297629 because t
   * sorts before u.
   */
  public static final int tvAccept = 2131297240;
  
  public static final int tvAction = 2131297241;
  
  public static final int tvAddBankAccount = 2131297242;
  
  public static final int tvAdditionalInfo = 2131297243;
  
  public static final int tvAddress = 2131297244;
  
  public static final int tvAnnounceDateTime = 2131297245;
  
  public static final int tvAnnounceMessage = 2131297246;
  
  public static final int tvAppRatingDetail = 2131297247;
  
  public static final int tvAppUpdate = 2131297248;
  
  public static final int tvAppUpdateDetail = 2131297249;
  
  public static final int tvApprovedLabel = 2131297250;
  
  public static final int tvArrowRight = 2131297251;
  
  public static final int tvAttachDescription = 2131297252;
  
  public static final int tvAttachLeavePhoto = 2131297253;
  
  public static final int tvAttachLeavePhotoDescription = 2131297254;
  
  public static final int tvAttachOTPhoto = 2131297255;
  
  public static final int tvAttachOTPhotoDescription = 2131297256;
  
  public static final int tvAttachPhoto = 2131297257;
  
  public static final int tvAttachPhotoDescription = 2131297258;
  
  public static final int tvAttachReason = 2131297259;
  
  public static final int tvBankAccountHolderName = 2131297260;
  
  public static final int tvBankAccountHolderNameLabel = 2131297261;
  
  public static final int tvBankAccountNumber = 2131297262;
  
  public static final int tvBankAccountNumberLabel = 2131297263;
  
  public static final int tvBankAccountState = 2131297264;
  
  public static final int tvBankName = 2131297265;
  
  public static final int tvBasicInfo = 2131297266;
  
  public static final int tvBinMessage = 2131297267;
  
  public static final int tvBirthDate = 2131297268;
  
  public static final int tvBirthDateLabel = 2131297269;
  
  public static final int tvBookBankImageLabel = 2131297270;
  
  public static final int tvBookBankStatus = 2131297271;
  
  public static final int tvBranchName = 2131297272;
  
  public static final int tvCallingCode = 2131297273;
  
  public static final int tvCamera = 2131297274;
  
  public static final int tvCancel = 2131297275;
  
  public static final int tvCancelHeader = 2131297276;
  
  public static final int tvCancelLeaveRequest = 2131297277;
  
  public static final int tvCancelOTRequest = 2131297278;
  
  public static final int tvCancelSuccess = 2131297279;
  
  public static final int tvCancelWithdrawalTransaction = 2131297280;
  
  public static final int tvCardStatusLabel = 2131297281;
  
  public static final int tvCaseQueueId = 2131297282;
  
  public static final int tvCertificateDescription = 2131297283;
  
  public static final int tvCertificateName = 2131297284;
  
  public static final int tvCertificateStatus = 2131297285;
  
  public static final int tvCertificateSuccessStatus = 2131297286;
  
  public static final int tvChangeUserState = 2131297287;
  
  public static final int tvChat = 2131297288;
  
  public static final int tvChatButtonName = 2131297289;
  
  public static final int tvChatHeaderType = 2131297290;
  
  public static final int tvChatLabel = 2131297291;
  
  public static final int tvCheckInCheckOut = 2131297292;
  
  public static final int tvCheckInOutAt = 2131297293;
  
  public static final int tvCheckedInLabel = 2131297294;
  
  public static final int tvCheckedInTime = 2131297295;
  
  public static final int tvCheckedInUser = 2131297296;
  
  public static final int tvCheckedOutTime = 2131297297;
  
  public static final int tvCheckingStatus = 2131297298;
  
  /**
   * tvChip1 to tvChip3 hold 2131297299 to 2131297301. In a digit-suffixed run shorter than ten,
   * the values step along with the digit.
   */
  public static final int tvChip1 = 2131297299;
  
  public static final int tvChip2 = 2131297300;
  
  public static final int tvChip3 = 2131297301;
  
  public static final int tvClose = 2131297302;
  
  public static final int tvCoins = 2131297303;
  
  public static final int tvCoinsToWithdrawLabel = 2131297304;
  
  /**
   * tvCollapseCertTitle (2131297305) sorts ahead of tvCollapseCertiDesc (2131297306). After the
   * shared tvCollapseCert, the capital T is compared with the lower-case i, and capitals come
   * first.
   */
  public static final int tvCollapseCertTitle = 2131297305;
  
  public static final int tvCollapseCertiDesc = 2131297306;
  
  public static final int tvCompany = 2131297307;
  
  public static final int tvCompanyApproveYou = 2131297308;
  
  public static final int tvCompanyName = 2131297309;
  
  public static final int tvConfirmPhoneNumberHeader = 2131297310;
  
  public static final int tvConfirmSuccess = 2131297311;
  
  public static final int tvConfirmSuccessHeader = 2131297312;
  
  public static final int tvConfirmationWarning = 2131297313;
  
  /**
   * tvConfirmedLabel (2131297314) is followed by tvConfirmedLabel2 (2131297315). There is no
   * tvConfirmedLabel1, and the bare name takes the place a 1 might have held.
   */
  public static final int tvConfirmedLabel = 2131297314;
  
  public static final int tvConfirmedLabel2 = 2131297315;
  
  public static final int tvContactName = 2131297316;
  
  public static final int tvCountingTime = 2131297317;
  
  public static final int tvCountryDialing = 2131297318;
  
  public static final int tvCountryName = 2131297319;
  
  public static final int tvCreatedByDep = 2131297320;
  
  public static final int tvCurrentTime = 2131297321;
  
  public static final int tvCurriculum = 2131297322;
  
  public static final int tvDWEmail = 2131297323;
  
  public static final int tvDWLine = 2131297324;
  
  public static final int tvDWPhone = 2131297325;
  
  public static final int tvDWWebsite = 2131297326;
  
  public static final int tvDate = 2131297327;
  
  public static final int tvDateLabel = 2131297328;
  
  public static final int tvDateNumber = 2131297329;
  
  public static final int tvDay = 2131297330;
  
  public static final int tvDescription = 2131297331;
  
  public static final int tvDestinationPatientBed = 2131297332;
  
  public static final int tvDestinationPatientPoint = 2131297333;
  
  public static final int tvDetail = 2131297334;
  
  public static final int tvDistance = 2131297335;
  
  public static final int tvDistrictName = 2131297336;
  
  public static final int tvEditLeave = 2131297337;
  
  public static final int tvEditOT = 2131297338;
  
  public static final int tvEditOTState = 2131297339;
  
  public static final int tvEditProfile = 2131297340;
  
  public static final int tvEducationClass = 2131297341;
  
  public static final int tvEducationDepartment = 2131297342;
  
  public static final int tvEducationDepartmentTitle = 2131297343;
  
  public static final int tvEducationLevel = 2131297344;
  
  public static final int tvEducationLevelLabel = 2131297345;
  
  public static final int tvEducationLevelSubLabel = 2131297346;
  
  public static final int tvEducationSource = 2131297347;
  
  public static final int tvEducationSourceTitle = 2131297348;
  
  public static final int tvEmail = 2131297349;
  
  public static final int tvEnglish = 2131297350;
  
  public static final int tvEquipments = 2131297351;
  
  public static final int tvErrorMessage = 2131297352;
  
  public static final int tvErrorTitle = 2131297353;
  
  public static final int tvExchangeCoins = 2131297354;
  
  public static final int tvExchangeCoinsLabel = 2131297355;
  
  public static final int tvExchangeCoinsSuffix = 2131297356;
  
  public static final int tvExchangeRate = 2131297357;
  
  public static final int tvExcuseLabel = 2131297358;
  
  public static final int tvExpectedArrivalTime = 2131297359;
  
  public static final int tvExpectedDepartureTime = 2131297360;
  
  public static final int tvExpressOrder = 2131297361;
  
  public static final int tvExtraExplanation = 2131297362;
  
  public static final int tvFacebook = 2131297363;
  
  public static final int tvFakeCountryCode = 2131297364;
  
  public static final int tvFakePhoneNumber = 2131297365;
  
  public static final int tvFileName = 2131297366;
  
  public static final int tvFilterLabel = 2131297367;
  
  public static final int tvFilterRange = 2131297368;
  
  public static final int tvFinishCount = 2131297369;
  
  public static final int tvFoodDelivery = 2131297370;
  
  public static final int tvForgetPassword = 2131297371;
  
  public static final int tvGallery = 2131297372;
  
  /**
   * tvGender (2131297373) comes first, and tvGenderFemale, tvGenderMale and tvGenderOther follow
   * at 2131297374 to 2131297376 in the alphabetical order of their last word.
   */
  public static final int tvGender = 2131297373;
  
  public static final int tvGenderFemale = 2131297374;
  
  public static final int tvGenderMale = 2131297375;
  
  public static final int tvGenderOther = 2131297376;
  
  public static final int tvGiveRate = 2131297377;
  
  public static final int tvGroupAction = 2131297378;
  
  public static final int tvGroupStatus = 2131297379;
  
  public static final int tvHNScanned = 2131297380;
  
  public static final int tvHeader = 2131297381;
  
  public static final int tvHospitalName = 2131297382;
  
  public static final int tvInfo = 2131297383;
  
  public static final int tvInnerUploadTitle = 2131297384;
  
  public static final int tvInput = 2131297385;
  
  public static final int tvInputOverlay = 2131297386;
  
  public static final int tvInstitutionName = 2131297387;
  
  public static final int tvInterviewLabel = 2131297388;
  
  public static final int tvIssueBy = 2131297389;
  
  public static final int tvItem = 2131297390;
  
  public static final int tvJobAction = 2131297391;
  
  public static final int tvJobAddress = 2131297392;
  
  public static final int tvJobClose = 2131297393;
  
  public static final int tvJobDetail = 2131297394;
  
  public static final int tvJobIssuedDate = 2131297395;
  
  public static final int tvJobName = 2131297396;
  
  public static final int tvJobState = 2131297397;
  
  public static final int tvJobToConfirmHeader = 2131297398;
  
  public static final int tvJobType = 2131297399;
  
  public static final int tvLabel = 2131297400;
  
  public static final int tvLanguage = 2131297401;
  
  public static final int tvLanguageListening = 2131297402;
  
  public static final int tvLanguageName = 2131297403;
  
  public static final int tvLanguageReading = 2131297404;
  
  public static final int tvLanguageSkillTitle = 2131297405;
  
  public static final int tvLanguageSpeaking = 2131297406;
  
  public static final int tvLanguageWriting = 2131297407;
  
  public static final int tvLastName = 2131297408;
  
  public static final int tvLater = 2131297409;
  
  public static final int tvLatestAnnounce = 2131297410;
  
  public static final int tvLeaveCount = 2131297411;
  
  public static final int tvLeaveEnd = 2131297412;
  
  public static final int tvLeaveStart = 2131297413;
  
  public static final int tvLeaveState = 2131297414;
  
  public static final int tvLeaveStatus = 2131297415;
  
  public static final int tvLine = 2131297416;
  
  public static final int tvListening = 2131297417;
  
  public static final int tvLocationName = 2131297418;
  
  public static final int tvMajorName = 2131297419;
  
  public static final int tvManageAttendance = 2131297420;
  
  public static final int tvMapLabel = 2131297421;
  
  public static final int tvMedicalDelivery = 2131297422;
  
  public static final int tvMessage = 2131297423;
  
  public static final int tvMoneyReceived = 2131297424;
  
  public static final int tvMoneyReceivedLabel = 2131297425;
  
  public static final int tvMoneyReceivedLabelSuffix = 2131297426;
  
  public static final int tvMonth = 2131297427;
  
  public static final int tvMonthShort = 2131297428;
  
  /**
   * tvMoreThan8 holds 2131297429, while tvNotExceed3, tvNotExceed5 and tvNotExceed8 sit at
   * 2131297438 to 2131297440. The suffixes 3, 5 and 8 skip numbers, yet the three values are
   * consecutive.
   */
  public static final int tvMoreThan8 = 2131297429;
  
  public static final int tvMyWorkButtonName = 2131297430;
  
  public static final int tvName = 2131297431;
  
  public static final int tvNameLastName = 2131297432;
  
  public static final int tvNewPayment = 2131297433;
  
  public static final int tvNickName = 2131297434;
  
  public static final int tvNoExperience = 2131297435;
  
  public static final int tvNoSession = 2131297436;
  
  public static final int tvNoSessionDesc = 2131297437;
  
  public static final int tvNotExceed3 = 2131297438;
  
  public static final int tvNotExceed5 = 2131297439;
  
  public static final int tvNotExceed8 = 2131297440;
  
  public static final int tvNotificationButtonName = 2131297441;
  
  public static final int tvNotificationIssuedDate = 2131297442;
  
  public static final int tvOTCount = 2131297443;
  
  public static final int tvOTEnd = 2131297444;
  
  public static final int tvOTHeader = 2131297445;
  
  /**
   * tvOTPCodeBottomHint (2131297446) falls among the tvOT names, between tvOTHeader and tvOTStart,
   * because its first capitals begin with OT.
   */
  public static final int tvOTPCodeBottomHint = 2131297446;
  
  public static final int tvOTStart = 2131297447;
  
  /**
   * tvOTState (2131297448) and tvOtState (2131297456) differ only in the case of one letter.
   * Identifiers are case-sensitive, so each refers to its own value, eight apart, and swapping
   * them compiles without complaint. tvOTStatus at 2131297449 is a third, similar name.
   */
  public static final int tvOTState = 2131297448;
  
  public static final int tvOTStatus = 2131297449;
  
  public static final int tvOk = 2131297450;
  
  public static final int tvOldPayment = 2131297451;
  
  public static final int tvOr = 2131297452;
  
  public static final int tvOrderDetailHeader = 2131297453;
  
  public static final int tvOrderLabel = 2131297454;
  
  public static final int tvOrderMakerDetail = 2131297455;
  
  public static final int tvOtState = 2131297456;
  
  /**
   * tvOther1 to tvOther6 take 2131297457 to 2131297462 in numeric order. This holds only because
   * no suffix here reaches two digits.
   */
  public static final int tvOther1 = 2131297457;
  
  public static final int tvOther2 = 2131297458;
  
  public static final int tvOther3 = 2131297459;
  
  public static final int tvOther4 = 2131297460;
  
  public static final int tvOther5 = 2131297461;
  
  public static final int tvOther6 = 2131297462;
  
  public static final int tvOtpManageHeader = 2131297463;
  
  public static final int tvPageNumber = 2131297464;
  
  public static final int tvPartTimeHeader = 2131297465;
  
  public static final int tvPatientAppointment = 2131297466;
  
  public static final int tvPatientDelivery = 2131297467;
  
  public static final int tvPatientHospitalId = 2131297468;
  
  public static final int tvPatientName = 2131297469;
  
  public static final int tvPatientType = 2131297470;
  
  public static final int tvPayment = 2131297471;
  
  public static final int tvPaymentUnit = 2131297472;
  
  public static final int tvPaymentValue = 2131297473;
  
  public static final int tvPercentage = 2131297474;
  
  public static final int tvPeriodUnit = 2131297475;
  
  public static final int tvPhoneNumber = 2131297476;
  
  public static final int tvPhoneNumberBottomHint = 2131297477;
  
  public static final int tvPhoneNumberHeader = 2131297478;
  
  public static final int tvPhotoSubTitle = 2131297479;
  
  public static final int tvPhotoTitle = 2131297480;
  
  public static final int tvPickupAddress = 2131297481;
  
  public static final int tvPickupPatientBed = 2131297482;
  
  public static final int tvPickupPatientPoint = 2131297483;
  
  public static final int tvPlaceAddress = 2131297484;
  
  public static final int tvPlaceName = 2131297485;
  
  public static final int tvPleaseGoConfirmYouJob = 2131297486;
  
  public static final int tvPleaseWait = 2131297487;
  
  public static final int tvPleaseWaitHeader = 2131297488;
  
  public static final int tvPolicies = 2131297489;
  
  public static final int tvPositionCount = 2131297490;
  
  public static final int tvPositionName = 2131297491;
  
  public static final int tvPositiveDescription = 2131297492;
  
  public static final int tvPositiveHeader = 2131297493;
  
  /**
   * The twelve tvPrefix names hold 2131297494 to 2131297505 as one block. Each matching name
   * without the prefix, such as tvPatientName at 2131297469, lies elsewhere in the tv run.
   */
  public static final int tvPrefixCreatedByDep = 2131297494;
  
  public static final int tvPrefixDestinationPatientBed = 2131297495;
  
  public static final int tvPrefixDestinationPatientPoint = 2131297496;
  
  public static final int tvPrefixEquipments = 2131297497;
  
  public static final int tvPrefixMessage = 2131297498;
  
  public static final int tvPrefixName = 2131297499;
  
  public static final int tvPrefixNameLabel = 2131297500;
  
  public static final int tvPrefixPatientName = 2131297501;
  
  public static final int tvPrefixPatientType = 2131297502;
  
  public static final int tvPrefixPickupPatientBed = 2131297503;
  
  public static final int tvPrefixPickupPatientPoint = 2131297504;
  
  public static final int tvPrefixStretcherType = 2131297505;
  
  public static final int tvProceed = 2131297506;
  
  public static final int tvProfileButtonName = 2131297507;
  
  public static final int tvProfileImage = 2131297508;
  
  public static final int tvProgressHeader = 2131297509;
  
  public static final int tvProgressReason = 2131297510;
  
  public static final int tvProvinceName = 2131297511;
  
  public static final int tvRadius = 2131297512;
  
  public static final int tvRating = 2131297513;
  
  public static final int tvReading = 2131297514;
  
  public static final int tvReason = 2131297515;
  
  public static final int tvRecentMessage = 2131297516;
  
  public static final int tvReferralCode = 2131297517;
  
  public static final int tvRegister = 2131297518;
  
  public static final int tvRegisterTitle = 2131297519;
  
  public static final int tvReservedLabel = 2131297520;
  
  public static final int tvResumeFileURI = 2131297521;
  
  public static final int tvResumeName = 2131297522;
  
  public static final int tvReviewDescription = 2131297523;
  
  public static final int tvReviewTitle = 2131297524;
  
  public static final int tvRiderExpressStatus = 2131297525;
  
  public static final int tvRiderStatus = 2131297526;
  
  public static final int tvSave = 2131297527;
  
  public static final int tvScanStartOrFinishCase = 2131297528;
  
  public static final int tvScanningHelper = 2131297529;
  
  public static final int tvSeeActivity = 2131297530;
  
  public static final int tvSeeAllUnits = 2131297531;
  
  public static final int tvSelectBank = 2131297532;
  
  public static final int tvSelectBankLabel = 2131297533;
  
  public static final int tvSelectDistrict = 2131297534;
  
  public static final int tvSelectProvinceDescription = 2131297535;
  
  public static final int tvSelectProvinceHeader = 2131297536;
  
  public static final int tvSender = 2131297537;
  
  public static final int tvSenderName = 2131297538;
  
  public static final int tvSendingTime = 2131297539;
  
  public static final int tvShare = 2131297540;
  
  public static final int tvShareTitle = 2131297541;
  
  public static final int tvShopAddress = 2131297542;
  
  public static final int tvShopName = 2131297543;
  
  public static final int tvSkip = 2131297544;
  
  public static final int tvSomethingWrong = 2131297545;
  
  public static final int tvSpeaking = 2131297546;
  
  public static final int tvStartCreateProfileInfo = 2131297547;
  
  public static final int tvStatus = 2131297548;
  
  public static final int tvStretcherType = 2131297549;
  
  public static final int tvSubDistrictName = 2131297550;
  
  public static final int tvSubSender = 2131297551;
  
  public static final int tvSubSenderName = 2131297552;
  
  public static final int tvTerms = 2131297553;
  
  public static final int tvTermsAcceptanceDescription = 2131297554;
  
  public static final int tvTermsAndConditions = 2131297555;
  
  public static final int tvThai = 2131297556;
  
  public static final int tvTime = 2131297557;
  
  public static final int tvTitle = 2131297558;
  
  public static final int tvTransferTo = 2131297559;
  
  public static final int tvTransferToCompleted = 2131297560;
  
  public static final int tvTransferToLabel = 2131297561;
  
  public static final int tvTransfersDayDescription = 2131297562;
  
  public static final int tvTransporterStatus = 2131297563;
  
  public static final int tvTryAgain = 2131297564;
  
  public static final int tvTurnOnLocationDescription = 2131297565;
  
  public static final int tvTurnOnLocationHeader = 2131297566;
  
  public static final int tvTutorial = 2131297567;
  
  public static final int tvUnEditIssuedBy = 2131297568;
  
  public static final int tvUnEditTitle = 2131297569;
  
  public static final int tvUpdate = 2131297570;
  
  public static final int tvUpdatedTime = 2131297571;
  
  public static final int tvUploadDescription = 2131297572;
  
  public static final int tvUploadResume = 2131297573;
  
  public static final int tvUploadResumeDes = 2131297574;
  
  public static final int tvUploadTitle = 2131297575;
  
  public static final int tvUrgentJobTitle = 2131297576;
  
  public static final int tvUserAge = 2131297577;
  
  public static final int tvUserAgeTitle = 2131297578;
  
  public static final int tvUserBankWaitingMessage = 2131297579;
  
  public static final int tvUserBirthDate = 2131297580;
  
  public static final int tvUserBirthDateTitle = 2131297581;
  
  public static final int tvUserDescription = 2131297582;
  
  public static final int tvUserFullName = 2131297583;
  
  public static final int tvUserGender = 2131297584;
  
  public static final int tvUserGenderTitle = 2131297585;
  
  public static final int tvUserNickName = 2131297586;
  
  public static final int tvUserNickNameTitle = 2131297587;
  
  public static final int tvUserOrderMessage = 2131297588;
  
  public static final int tvVersion = 2131297589;
  
  public static final int tvViewDetail = 2131297590;
  
  public static final int tvViewMap = 2131297591;
  
  public static final int tvWeek = 2131297592;
  
  public static final int tvWelcome = 2131297593;
  
  public static final int tvWithdrawalRejectedMessage = 2131297594;
  
  public static final int tvWithholdingTax = 2131297595;
  
  public static final int tvWithholdingTaxLabel = 2131297596;
  
  public static final int tvWithholdingTaxLabelSuffix = 2131297597;
  
  public static final int tvWorkAddress = 2131297598;
  
  public static final int tvWorkBenefits = 2131297599;
  
  public static final int tvWorkBoardButtonName = 2131297600;
  
  public static final int tvWorkBrokenReasonDescription = 2131297601;
  
  public static final int tvWorkBrokenReasonHeader = 2131297602;
  
  public static final int tvWorkBrokenTypeLabel = 2131297603;
  
  public static final int tvWorkCategory = 2131297604;
  
  public static final int tvWorkCompany = 2131297605;
  
  public static final int tvWorkCompanyTitle = 2131297606;
  
  public static final int tvWorkDate = 2131297607;
  
  public static final int tvWorkDateLabel = 2131297608;
  
  public static final int tvWorkDescription = 2131297609;
  
  public static final int tvWorkDetail = 2131297610;
  
  public static final int tvWorkDetailTitle = 2131297611;
  
  public static final int tvWorkDuration = 2131297612;
  
  public static final int tvWorkDurationTitle = 2131297613;
  
  public static final int tvWorkGroupName = 2131297614;
  
  public static final int tvWorkName = 2131297615;
  
  public static final int tvWorkPeriodLength = 2131297616;
  
  public static final int tvWorkPeriodType = 2131297617;
  
  public static final int tvWorkPosition = 2131297618;
  
  public static final int tvWorkPositionTitle = 2131297619;
  
  public static final int tvWorkQualification = 2131297620;
  
  public static final int tvWorkSimpleDetail = 2131297621;
  
  public static final int tvWorkTitle = 2131297622;
  
  public static final int tvWorkUnitLeaveTitle = 2131297623;
  
  public static final int tvWorkingDate = 2131297624;
  
  public static final int tvWorkingTime = 2131297625;
  
  public static final int tvWorkingTimeAndPayment = 2131297626;
  
  public static final int tvWriting = 2131297627;
  
  public static final int tvYear = 2131297628;
  
  /**
   * unchecked (2131297629) has no numeric tie to checked (2131296426). Opposite names can sit 1203
   * places apart.
   */
  public static final int unchecked = 2131297629;
  
  public static final int uniform = 2131297630;
  
  public static final int unknown = 2131297631;
  
  public static final int unlabeled = 2131297632;
  
  public static final int up = 2131297633;
  
  public static final int urgentRoot = 2131297634;
  
  public static final int useLogo = 2131297635;
  
  public static final int v1 = 2131297636;
  
  public static final int v2 = 2131297637;
  
  /**
   * vBigTopLine through vWorkingDate (2131297638 to 2131297663) are the twenty-six names made of v
   * plus a capital. verticalLine comes after them at 2131297664 because e sorts after every
   * capital.
   */
  public static final int vBigTopLine = 2131297638;
  
  public static final int vBottom = 2131297639;
  
  public static final int vBottomLimited = 2131297640;
  
  public static final int vCompany = 2131297641;
  
  public static final int vDecoration = 2131297642;
  
  public static final int vDivider = 2131297643;
  
  public static final int vEndLimited = 2131297644;
  
  public static final int vFirstDivider = 2131297645;
  
  public static final int vGap = 2131297646;
  
  public static final int vGuide = 2131297647;
  
  public static final int vGuideLine = 2131297648;
  
  public static final int vHalf = 2131297649;
  
  public static final int vHorizontal = 2131297650;
  
  public static final int vJobType = 2131297651;
  
  public static final int vLine = 2131297652;
  
  public static final int vMiddle = 2131297653;
  
  public static final int vNotch = 2131297654;
  
  public static final int vPayment = 2131297655;
  
  public static final int vPositionCount = 2131297656;
  
  public static final int vSecondDivider = 2131297657;
  
  public static final int vSmallTopLine = 2131297658;
  
  public static final int vStartLimited = 2131297659;
  
  public static final int vTop = 2131297660;
  
  public static final int vTopLimited = 2131297661;
  
  public static final int vWorkAddress = 2131297662;
  
  public static final int vWorkingDate = 2131297663;
  
  public static final int verticalLine = 2131297664;
  
  /**
   * view (2131297665), view2 (2131297666) and view4 (2131297667) are consecutive even though no
   * view3 is declared. viewBlank follows at 2131297668, after the digits.
   */
  public static final int view = 2131297665;
  
  public static final int view2 = 2131297666;
  
  public static final int view4 = 2131297667;
  
  public static final int viewBlank = 2131297668;
  
  public static final int viewDecorator = 2131297669;
  
  public static final int viewEndLine = 2131297670;
  
  public static final int viewStartLine = 2131297671;
  
  /**
   * view_offset_helper (2131297672) comes after viewStartLine (2131297671) because the capital S
   * sorts below the underscore.
   */
  public static final int view_offset_helper = 2131297672;
  
  public static final int view_tree_lifecycle_owner = 2131297673;
  
  public static final int view_tree_saved_state_registry_owner = 2131297674;
  
  public static final int view_tree_view_model_store_owner = 2131297675;
  
  /**
   * visible (2131297676), invisible (2131296823) and gone (2131296646) belong to the same sequence
   * as every other name. Their numbers follow only from alphabetical place, so comparing them by
   * size tells nothing beyond that.
   */
  public static final int visible = 2131297676;
  
  public static final int visible_removing_fragment_view_tag = 2131297677;
  
  public static final int vp = 2131297678;
  
  /**
   * vpDelivery through vpWorks hold 2131297679 to 2131297683, five names ordered by the word after
   * the prefix.
   */
  public static final int vpDelivery = 2131297679;
  
  public static final int vpHospitalDelivery = 2131297680;
  
  public static final int vpImage = 2131297681;
  
  public static final int vpWorkHistory = 2131297682;
  
  public static final int vpWorks = 2131297683;
  
  public static final int wide = 2131297684;
  
  /**
   * withText (2131297685) comes before withinBounds (2131297686) because capital T sorts before
   * lower-case i.
   */
  public static final int withText = 2131297685;
  
  public static final int withinBounds = 2131297686;
  
  public static final int workLeaveView = 2131297687;
  
  public static final int workRegisterDate = 2131297688;
  
  public static final int workRegisterDateView = 2131297689;
  
  public static final int workUnitContainer = 2131297690;
  
  public static final int workUnitContainerView = 2131297691;
  
  public static final int workUnitView = 2131297692;
  
  public static final int worm_dot = 2131297693;
  
  /**
   * wrap (2131297694) and wrap_content (2131297695) are adjacent, distinct constants. The shorter
   * name comes first as a prefix of the longer.
   */
  public static final int wrap = 2131297694;
  
  public static final int wrap_content = 2131297695;
  
  /**
   * This is the largest value, 2131297696, which is 1440 above ALT, so the class declares 1441
   * constants. It is 16185951 below Integer.MAX_VALUE (2147483647), so every value here is
   * positive and fits in an int without overflow.
   */
  public static final int zero_corner_chip = 2131297696;
}
