/*
 * Maps Android layout resource ids and root-view tags to the generated binding classes for this
 * app's data-binding layouts, and answers the reverse and name lookups the data binding library
 * asks of a mapper. getDataBinder turns a resource id into a dense internal id from 1 to 70
 * through a static SparseIntArray. It checks the root view's tag against the exact tag string
 * expected for that layout, then builds the binding in one of two switch methods, chosen by blocks
 * of 50 ids. getLayoutId turns a tag string back into a resource id through a HashMap, and
 * convertBrIdToString names the ids 0 to 2. All tables are static, filled once when their class is
 * initialised, and never changed afterwards, so the mapper holds no per-instance state and its
 * methods can be called in any order.
 */
package com.sellelia.eldly;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.databinding.ActivityCestrainBindingImpl;
import com.sellelia.eldly.databinding.ActivityEnter1BindingImpl;
import com.sellelia.eldly.databinding.ActivityEnterBindingImpl;
import com.sellelia.eldly.databinding.ActivityHpBindingImpl;
import com.sellelia.eldly.databinding.ActivityMedListBindingImpl;
import com.sellelia.eldly.databinding.ActivityOnboardingBindingImpl;
import com.sellelia.eldly.databinding.ActivitySbzmTrainBindingImpl;
import com.sellelia.eldly.databinding.ActivityShfsTrainBindingImpl;
import com.sellelia.eldly.databinding.AfterTrainActivityBindingImpl;
import com.sellelia.eldly.databinding.BabyDateActivityBindingImpl;
import com.sellelia.eldly.databinding.BabyInitActivityBindingImpl;
import com.sellelia.eldly.databinding.BgBottomDialogBindingImpl;
import com.sellelia.eldly.databinding.CalendarActivityBindingImpl;
import com.sellelia.eldly.databinding.CesActivityBindingImpl;
import com.sellelia.eldly.databinding.DayTrainActivityBindingImpl;
import com.sellelia.eldly.databinding.EditPgMainActivityBindingImpl;
import com.sellelia.eldly.databinding.EditSleepCalendaractivityBindingImpl;
import com.sellelia.eldly.databinding.FirmwareActivityBindingImpl;
import com.sellelia.eldly.databinding.FirmwareReadyActivityBindingImpl;
import com.sellelia.eldly.databinding.FragmentRecordHeadBindingImpl;
import com.sellelia.eldly.databinding.HealthAssessFragmentBindingImpl;
import com.sellelia.eldly.databinding.HomeActivityBindingImpl;
import com.sellelia.eldly.databinding.HomeFragmentBindingImpl;
import com.sellelia.eldly.databinding.IcpActivityBindingImpl;
import com.sellelia.eldly.databinding.JlzaPinguActivityBindingImpl;
import com.sellelia.eldly.databinding.LnjlzaPinguActivityBindingImpl;
import com.sellelia.eldly.databinding.LnyyscPinguActivityBindingImpl;
import com.sellelia.eldly.databinding.MeFragmentBindingImpl;
import com.sellelia.eldly.databinding.MedTrainActivityBindingImpl;
import com.sellelia.eldly.databinding.ModelActivityScanner1BindingImpl;
import com.sellelia.eldly.databinding.ModelActivityScannerBindingImpl;
import com.sellelia.eldly.databinding.MyFragmentBindingImpl;
import com.sellelia.eldly.databinding.NewGameQixingActivityBindingImpl;
import com.sellelia.eldly.databinding.NewgameReportActivityBindingImpl;
import com.sellelia.eldly.databinding.NewgameShareActivityBindingImpl;
import com.sellelia.eldly.databinding.NewpgDetailActivityBindingImpl;
import com.sellelia.eldly.databinding.PgDetailActivityBindingImpl;
import com.sellelia.eldly.databinding.PgMainActivityBindingImpl;
import com.sellelia.eldly.databinding.PgdetailHeadBindingImpl;
import com.sellelia.eldly.databinding.PrivacyActivityBindingImpl;
import com.sellelia.eldly.databinding.PrivacyListActivityBindingImpl;
import com.sellelia.eldly.databinding.QixingActivityBindingImpl;
import com.sellelia.eldly.databinding.RecordFragmentBindingImpl;
import com.sellelia.eldly.databinding.RecordListBindingImpl;
import com.sellelia.eldly.databinding.RingSwActivityBindingImpl;
import com.sellelia.eldly.databinding.RingswReadyActivityBindingImpl;
import com.sellelia.eldly.databinding.RzzaPinguActivityBindingImpl;
import com.sellelia.eldly.databinding.RzzascActivityBindingImpl;
import com.sellelia.eldly.databinding.SbzmActivityBindingImpl;
import com.sellelia.eldly.databinding.ScReportActivityBindingImpl;
import com.sellelia.eldly.databinding.ScoreDetailActivityBindingImpl;
import com.sellelia.eldly.databinding.SetActivityBindingImpl;
import com.sellelia.eldly.databinding.ShfsActivityBindingImpl;
import com.sellelia.eldly.databinding.SjfkActivityBindingImpl;
import com.sellelia.eldly.databinding.SjfkTrainActivity1BindingImpl;
import com.sellelia.eldly.databinding.SjfkTrainActivityBindingImpl;
import com.sellelia.eldly.databinding.SjsrpgPinguActivityBindingImpl;
import com.sellelia.eldly.databinding.SmPinguActivityBindingImpl;
import com.sellelia.eldly.databinding.SmartGameActivity1BindingImpl;
import com.sellelia.eldly.databinding.SmartGameActivityBindingImpl;
import com.sellelia.eldly.databinding.SmartgameReportActivityBindingImpl;
import com.sellelia.eldly.databinding.SmbkActivityBindingImpl;
import com.sellelia.eldly.databinding.SmbkimageActivityBindingImpl;
import com.sellelia.eldly.databinding.SmpgListActivityBindingImpl;
import com.sellelia.eldly.databinding.SmzlPinguActivityBindingImpl;
import com.sellelia.eldly.databinding.SpashActivityBindingImpl;
import com.sellelia.eldly.databinding.UserRingActivityBindingImpl;
import com.sellelia.eldly.databinding.UserinfoActivityBindingImpl;
import com.sellelia.eldly.databinding.WxActivityBindingImpl;
import com.sellelia.eldly.databinding.YyscPinguActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that have to agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that covers its id range, and a tag entry
 * in InnerLayoutIdLookup. A layout left out of the first three makes getDataBinder return null for
 * it. A layout left out of the last makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal ids run from 1 to 70 with no gaps and no repeats. Zero is left unused on purpose,
   * because getDataBinder reads a 0 from the SparseIntArray as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYCESTRAIN = 1;

  private static final int LAYOUT_ACTIVITYENTER = 2;

  private static final int LAYOUT_ACTIVITYENTER1 = 3;

  private static final int LAYOUT_ACTIVITYHP = 4;

  private static final int LAYOUT_ACTIVITYMEDLIST = 5;

  private static final int LAYOUT_ACTIVITYONBOARDING = 6;

  private static final int LAYOUT_ACTIVITYSBZMTRAIN = 7;

  private static final int LAYOUT_ACTIVITYSHFSTRAIN = 8;

  private static final int LAYOUT_AFTERTRAINACTIVITY = 9;

  private static final int LAYOUT_BABYDATEACTIVITY = 10;

  private static final int LAYOUT_BABYINITACTIVITY = 11;

  private static final int LAYOUT_BGBOTTOMDIALOG = 12;

  private static final int LAYOUT_CALENDARACTIVITY = 13;

  private static final int LAYOUT_CESACTIVITY = 14;

  private static final int LAYOUT_DAYTRAINACTIVITY = 15;

  private static final int LAYOUT_EDITPGMAINACTIVITY = 16;

  private static final int LAYOUT_EDITSLEEPCALENDARACTIVITY = 17;

  private static final int LAYOUT_FIRMWAREACTIVITY = 18;

  private static final int LAYOUT_FIRMWAREREADYACTIVITY = 19;

  private static final int LAYOUT_FRAGMENTRECORDHEAD = 20;

  private static final int LAYOUT_HEALTHASSESSFRAGMENT = 21;

  private static final int LAYOUT_HOMEACTIVITY = 22;

  private static final int LAYOUT_HOMEFRAGMENT = 23;

  private static final int LAYOUT_ICPACTIVITY = 24;

  private static final int LAYOUT_JLZAPINGUACTIVITY = 25;

  private static final int LAYOUT_LNJLZAPINGUACTIVITY = 26;

  private static final int LAYOUT_LNYYSCPINGUACTIVITY = 27;

  /**
   * The numbers follow the alphabetical order of the layout file names, not the order of these
   * constant names. me_fragment sorts before med_train_activity because '_' sorts before 'd', so
   * MEFRAGMENT gets 28 and MEDTRAINACTIVITY gets 29, even though MED is declared first.
   */
  private static final int LAYOUT_MEDTRAINACTIVITY = 29;

  /**
   * This is 28, one below MEDTRAINACTIVITY; see the ordering rule on the constant above.
   */
  private static final int LAYOUT_MEFRAGMENT = 28;

  private static final int LAYOUT_MODELACTIVITYSCANNER = 30;

  private static final int LAYOUT_MODELACTIVITYSCANNER1 = 31;

  private static final int LAYOUT_MYFRAGMENT = 32;

  private static final int LAYOUT_NEWGAMEQIXINGACTIVITY = 33;

  private static final int LAYOUT_NEWGAMEREPORTACTIVITY = 34;

  private static final int LAYOUT_NEWGAMESHAREACTIVITY = 35;

  private static final int LAYOUT_NEWPGDETAILACTIVITY = 36;

  private static final int LAYOUT_PGDETAILACTIVITY = 37;

  /**
   * pgdetail_head sorts after pg_main_activity ('_' comes before 'd'), so this is 39 while
   * PGMAINACTIVITY is 38.
   */
  private static final int LAYOUT_PGDETAILHEAD = 39;

  /**
   * This is 38, placed after the 37 of PGDETAILACTIVITY by layout-name order.
   */
  private static final int LAYOUT_PGMAINACTIVITY = 38;

  private static final int LAYOUT_PRIVACYACTIVITY = 40;

  private static final int LAYOUT_PRIVACYLISTACTIVITY = 41;

  private static final int LAYOUT_QIXINGACTIVITY = 42;

  private static final int LAYOUT_RECORDFRAGMENT = 43;

  private static final int LAYOUT_RECORDLIST = 44;

  private static final int LAYOUT_RINGSWACTIVITY = 45;

  private static final int LAYOUT_RINGSWREADYACTIVITY = 46;

  private static final int LAYOUT_RZZAPINGUACTIVITY = 47;

  private static final int LAYOUT_RZZASCACTIVITY = 48;

  private static final int LAYOUT_SBZMACTIVITY = 49;

  /**
   * This is 51, the first id handled by internalGetViewDataBinding1. Since (51 - 1) / 50 = 1,
   * moving it below 51 would also mean moving its case into the first switch method.
   */
  private static final int LAYOUT_SCOREDETAILACTIVITY = 51;

  /**
   * This is 50, the last id in the first block. (50 - 1) / 50 = 0, so its case has to stay in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_SCREPORTACTIVITY = 50;

  private static final int LAYOUT_SETACTIVITY = 52;

  private static final int LAYOUT_SHFSACTIVITY = 53;

  private static final int LAYOUT_SJFKACTIVITY = 54;

  private static final int LAYOUT_SJFKTRAINACTIVITY = 55;

  private static final int LAYOUT_SJFKTRAINACTIVITY1 = 56;

  private static final int LAYOUT_SJSRPGPINGUACTIVITY = 57;

  /**
   * sm_pingu_activity sorts before smart_game_activity, so SMPINGUACTIVITY takes 58 and the smart
   * game ids start at 59.
   */
  private static final int LAYOUT_SMARTGAMEACTIVITY = 59;

  private static final int LAYOUT_SMARTGAMEACTIVITY1 = 60;

  private static final int LAYOUT_SMARTGAMEREPORTACTIVITY = 61;

  private static final int LAYOUT_SMBKACTIVITY = 62;

  private static final int LAYOUT_SMBKIMAGEACTIVITY = 63;

  private static final int LAYOUT_SMPGLISTACTIVITY = 64;

  /**
   * This is 58, declared out of numeric order because constant names and layout names sort
   * differently.
   */
  private static final int LAYOUT_SMPINGUACTIVITY = 58;

  private static final int LAYOUT_SMZLPINGUACTIVITY = 65;

  private static final int LAYOUT_SPASHACTIVITY = 66;

  /**
   * user_ring_activity sorts before userinfo_activity ('_' before 'i'), so this is 68 and
   * USERRINGACTIVITY is 67.
   */
  private static final int LAYOUT_USERINFOACTIVITY = 68;

  private static final int LAYOUT_USERRINGACTIVITY = 67;

  private static final int LAYOUT_WXACTIVITY = 69;

  /**
   * This is 70, the highest id. (70 - 1) / 50 = 1, so the second switch method covers ids 51 to
   * 70. An id of 101 or more would give index 2, which has no branch in getDataBinder.
   */
  private static final int LAYOUT_YYSCPINGUACTIVITY = 70;

  /**
   * Maps each R.layout resource id to its dense internal id. The initial capacity of 70 matches
   * the 70 puts below, so filling the table should not need to grow it. SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder relies on that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Filled in layout-name order inside a static initialiser. The table is ready before any
    // method of this class can run and is only read afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cestrain, LAYOUT_ACTIVITYCESTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter, LAYOUT_ACTIVITYENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter1, LAYOUT_ACTIVITYENTER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp, LAYOUT_ACTIVITYHP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_med_list, LAYOUT_ACTIVITYMEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sbzm_train, LAYOUT_ACTIVITYSBZMTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shfs_train, LAYOUT_ACTIVITYSHFSTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_train_activity, LAYOUT_AFTERTRAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_date_activity, LAYOUT_BABYDATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_init_activity, LAYOUT_BABYINITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bg_bottom_dialog, LAYOUT_BGBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_activity, LAYOUT_CALENDARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ces_activity, LAYOUT_CESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_train_activity, LAYOUT_DAYTRAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_pg_main_activity, LAYOUT_EDITPGMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_sleep_calendaractivity, LAYOUT_EDITSLEEPCALENDARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.firmware_activity, LAYOUT_FIRMWAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.firmware_ready_activity, LAYOUT_FIRMWAREREADYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_head, LAYOUT_FRAGMENTRECORDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.health_assess_fragment, LAYOUT_HEALTHASSESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity, LAYOUT_HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icp_activity, LAYOUT_ICPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jlza_pingu_activity, LAYOUT_JLZAPINGUACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lnjlza_pingu_activity, LAYOUT_LNJLZAPINGUACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lnyysc_pingu_activity, LAYOUT_LNYYSCPINGUACTIVITY);
    // From here on, an entry whose internal id is out of sequence with its neighbours in the
    // constant list is in sequence here, because both follow the same layout-name order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_fragment, LAYOUT_MEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.med_train_activity, LAYOUT_MEDTRAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_activity_scanner, LAYOUT_MODELACTIVITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_activity_scanner1, LAYOUT_MODELACTIVITYSCANNER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_fragment, LAYOUT_MYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_game_qixing_activity, LAYOUT_NEWGAMEQIXINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newgame_report_activity, LAYOUT_NEWGAMEREPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newgame_share_activity, LAYOUT_NEWGAMESHAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newpg_detail_activity, LAYOUT_NEWPGDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_detail_activity, LAYOUT_PGDETAILACTIVITY);
    // pg_main_activity (38) is put before pgdetail_head (39), matching the numeric order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pg_main_activity, LAYOUT_PGMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pgdetail_head, LAYOUT_PGDETAILHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_activity, LAYOUT_PRIVACYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_list_activity, LAYOUT_PRIVACYLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qixing_activity, LAYOUT_QIXINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment, LAYOUT_RECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_list, LAYOUT_RECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ring_sw_activity, LAYOUT_RINGSWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ringsw_ready_activity, LAYOUT_RINGSWREADYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rzza_pingu_activity, LAYOUT_RZZAPINGUACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rzzasc_activity, LAYOUT_RZZASCACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbzm_activity, LAYOUT_SBZMACTIVITY);
    // sc_report_activity (50) closes the first block of fifty ids; score_detail_activity (51) on
    // the next line opens the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sc_report_activity, LAYOUT_SCREPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_detail_activity, LAYOUT_SCOREDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_activity, LAYOUT_SETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shfs_activity, LAYOUT_SHFSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sjfk_activity, LAYOUT_SJFKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sjfk_train_activity, LAYOUT_SJFKTRAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sjfk_train_activity1, LAYOUT_SJFKTRAINACTIVITY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sjsrpg__pingu_activity, LAYOUT_SJSRPGPINGUACTIVITY);
    // sm_pingu_activity maps to 58 and sits between sjsrpg (57) and smart_game (59), keeping the
    // puts in ascending internal-id order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sm_pingu_activity, LAYOUT_SMPINGUACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_game_activity, LAYOUT_SMARTGAMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_game_activity1, LAYOUT_SMARTGAMEACTIVITY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smartgame_report_activity, LAYOUT_SMARTGAMEREPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smbk_activity, LAYOUT_SMBKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smbkimage_activity, LAYOUT_SMBKIMAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smpg_list_activity, LAYOUT_SMPGLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smzl_pingu_activity, LAYOUT_SMZLPINGUACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spash_activity, LAYOUT_SPASHACTIVITY);
    // user_ring_activity (67) comes before userinfo_activity (68) here, although the constants are
    // declared the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_ring_activity, LAYOUT_USERRINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.userinfo_activity, LAYOUT_USERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wx_activity, LAYOUT_WXACTIVITY);
    // This is the 70th and last put. The table now holds exactly one entry for each internal id
    // from 1 to 70.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yysc_pingu_activity, LAYOUT_YYSCPINGUACTIVITY);
  }

  /**
   * Handles internal ids 1 to 50. For a known id it either returns a new binding or throws. It
   * returns null only when the id matches no case, which getDataBinder's range split keeps from
   * happening for ids it sends here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases are listed in layout-name order, not in numeric order. For example, MEFRAGMENT
    // (28) comes before MEDTRAINACTIVITY (29), and PGMAINACTIVITY (38) before PGDETAILHEAD (39).
    // Because a switch matches by value, the listing order does not change the result.
    switch(internalId) {
      // Every case follows the same pattern: check that the view's tag equals one exact literal,
      // then construct that layout's binding around the component and view.
      case  LAYOUT_ACTIVITYCESTRAIN: {
        // The comparison calls equals on the literal, not on the tag. A tag that is not a String,
        // or one with a different layout name or suffix, therefore gives false instead of an
        // exception.
        if ("layout/activity_cestrain_0".equals(tag)) {
          // Each call creates a new binding object. Nothing is cached, so two calls for the same
          // view produce two separate bindings.
          return new ActivityCestrainBindingImpl(component, view);
        }
        // A tag that does not match means the view was not inflated from the layout whose resource
        // id the caller passed. The received tag is put into the message so the mismatch can be
        // traced.
        throw new IllegalArgumentException("The tag for activity_cestrain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENTER: {
        if ("layout/activity_enter_0".equals(tag)) {
          return new ActivityEnterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENTER1: {
        if ("layout/activity_enter1_0".equals(tag)) {
          return new ActivityEnter1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enter1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHP: {
        if ("layout/activity_hp_0".equals(tag)) {
          return new ActivityHpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDLIST: {
        if ("layout/activity_med_list_0".equals(tag)) {
          return new ActivityMedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_med_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSBZMTRAIN: {
        if ("layout/activity_sbzm_train_0".equals(tag)) {
          return new ActivitySbzmTrainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sbzm_train is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHFSTRAIN: {
        if ("layout/activity_shfs_train_0".equals(tag)) {
          return new ActivityShfsTrainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shfs_train is invalid. Received: " + tag);
      }
      case  LAYOUT_AFTERTRAINACTIVITY: {
        if ("layout/after_train_activity_0".equals(tag)) {
          return new AfterTrainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for after_train_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BABYDATEACTIVITY: {
        if ("layout/baby_date_activity_0".equals(tag)) {
          return new BabyDateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for baby_date_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BABYINITACTIVITY: {
        if ("layout/baby_init_activity_0".equals(tag)) {
          return new BabyInitActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for baby_init_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BGBOTTOMDIALOG: {
        if ("layout/bg_bottom_dialog_0".equals(tag)) {
          return new BgBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bg_bottom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARACTIVITY: {
        if ("layout/calendar_activity_0".equals(tag)) {
          return new CalendarActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CESACTIVITY: {
        if ("layout/ces_activity_0".equals(tag)) {
          return new CesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ces_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DAYTRAINACTIVITY: {
        if ("layout/day_train_activity_0".equals(tag)) {
          return new DayTrainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for day_train_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITPGMAINACTIVITY: {
        if ("layout/edit_pg_main_activity_0".equals(tag)) {
          return new EditPgMainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_pg_main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITSLEEPCALENDARACTIVITY: {
        if ("layout/edit_sleep_calendaractivity_0".equals(tag)) {
          return new EditSleepCalendaractivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_sleep_calendaractivity is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRMWAREACTIVITY: {
        if ("layout/firmware_activity_0".equals(tag)) {
          return new FirmwareActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for firmware_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRMWAREREADYACTIVITY: {
        if ("layout/firmware_ready_activity_0".equals(tag)) {
          return new FirmwareReadyActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for firmware_ready_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECORDHEAD: {
        if ("layout/fragment_record_head_0".equals(tag)) {
          return new FragmentRecordHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_record_head is invalid. Received: " + tag);
      }
      case  LAYOUT_HEALTHASSESSFRAGMENT: {
        if ("layout/health_assess_fragment_0".equals(tag)) {
          return new HealthAssessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for health_assess_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEACTIVITY: {
        if ("layout/home_activity_0".equals(tag)) {
          return new HomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ICPACTIVITY: {
        if ("layout/icp_activity_0".equals(tag)) {
          return new IcpActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icp_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_JLZAPINGUACTIVITY: {
        if ("layout/jlza_pingu_activity_0".equals(tag)) {
          return new JlzaPinguActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jlza_pingu_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LNJLZAPINGUACTIVITY: {
        if ("layout/lnjlza_pingu_activity_0".equals(tag)) {
          return new LnjlzaPinguActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lnjlza_pingu_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LNYYSCPINGUACTIVITY: {
        if ("layout/lnyysc_pingu_activity_0".equals(tag)) {
          return new LnyyscPinguActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lnyysc_pingu_activity is invalid. Received: " + tag);
      }
      // This case is id 28 and the next one is 29. The switch follows the layout names, which is
      // why MEFRAGMENT appears before MEDTRAINACTIVITY here.
      case  LAYOUT_MEFRAGMENT: {
        if ("layout/me_fragment_0".equals(tag)) {
          return new MeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDTRAINACTIVITY: {
        if ("layout/med_train_activity_0".equals(tag)) {
          return new MedTrainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for med_train_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELACTIVITYSCANNER: {
        if ("layout/model_activity_scanner_0".equals(tag)) {
          return new ModelActivityScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_activity_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELACTIVITYSCANNER1: {
        if ("layout/model_activity_scanner1_0".equals(tag)) {
          return new ModelActivityScanner1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_activity_scanner1 is invalid. Received: " + tag);
      }
      case  LAYOUT_MYFRAGMENT: {
        if ("layout/my_fragment_0".equals(tag)) {
          return new MyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWGAMEQIXINGACTIVITY: {
        if ("layout/new_game_qixing_activity_0".equals(tag)) {
          return new NewGameQixingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_game_qixing_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWGAMEREPORTACTIVITY: {
        if ("layout/newgame_report_activity_0".equals(tag)) {
          return new NewgameReportActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for newgame_report_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWGAMESHAREACTIVITY: {
        if ("layout/newgame_share_activity_0".equals(tag)) {
          return new NewgameShareActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for newgame_share_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWPGDETAILACTIVITY: {
        if ("layout/newpg_detail_activity_0".equals(tag)) {
          return new NewpgDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for newpg_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PGDETAILACTIVITY: {
        if ("layout/pg_detail_activity_0".equals(tag)) {
          return new PgDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pg_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PGMAINACTIVITY: {
        if ("layout/pg_main_activity_0".equals(tag)) {
          return new PgMainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pg_main_activity is invalid. Received: " + tag);
      }
      // PGDETAILHEAD is 39 but is placed after PGMAINACTIVITY (38) because pgdetail_head sorts
      // after pg_main_activity.
      case  LAYOUT_PGDETAILHEAD: {
        if ("layout/pgdetail_head_0".equals(tag)) {
          return new PgdetailHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pgdetail_head is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYACTIVITY: {
        if ("layout/privacy_activity_0".equals(tag)) {
          return new PrivacyActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYLISTACTIVITY: {
        if ("layout/privacy_list_activity_0".equals(tag)) {
          return new PrivacyListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_QIXINGACTIVITY: {
        if ("layout/qixing_activity_0".equals(tag)) {
          return new QixingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qixing_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDFRAGMENT: {
        if ("layout/record_fragment_0".equals(tag)) {
          return new RecordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDLIST: {
        if ("layout/record_list_0".equals(tag)) {
          return new RecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RINGSWACTIVITY: {
        if ("layout/ring_sw_activity_0".equals(tag)) {
          return new RingSwActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ring_sw_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RINGSWREADYACTIVITY: {
        if ("layout/ringsw_ready_activity_0".equals(tag)) {
          return new RingswReadyActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ringsw_ready_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RZZAPINGUACTIVITY: {
        if ("layout/rzza_pingu_activity_0".equals(tag)) {
          return new RzzaPinguActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rzza_pingu_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RZZASCACTIVITY: {
        if ("layout/rzzasc_activity_0".equals(tag)) {
          return new RzzascActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rzzasc_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SBZMACTIVITY: {
        if ("layout/sbzm_activity_0".equals(tag)) {
          return new SbzmActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sbzm_activity is invalid. Received: " + tag);
      }
      // SCREPORTACTIVITY is id 50, the upper end of this method's range. score_detail_activity
      // (51) is handled by internalGetViewDataBinding1.
      case  LAYOUT_SCREPORTACTIVITY: {
        if ("layout/sc_report_activity_0".equals(tag)) {
          return new ScReportActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sc_report_activity is invalid. Received: " + tag);
      }
    }
    // This line is reached only for an id this switch has no case for. getDataBinder sends only
    // ids 1 to 50 here, and all of them have cases.
    return null;
  }

  /**
   * Handles internal ids 51 to 70, the rest of the table, with the same tag check and construction
   * pattern as internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases are again in layout-name order, so SMPINGUACTIVITY (58) appears after
    // SJSRPGPINGUACTIVITY (57) and before SMARTGAMEACTIVITY (59), even though its constant is
    // declared further down.
    switch(internalId) {
      // Id 51, the lowest handled here: (51 - 1) / 50 = 1 sends it to this method.
      case  LAYOUT_SCOREDETAILACTIVITY: {
        if ("layout/score_detail_activity_0".equals(tag)) {
          return new ScoreDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for score_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SETACTIVITY: {
        if ("layout/set_activity_0".equals(tag)) {
          return new SetActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SHFSACTIVITY: {
        if ("layout/shfs_activity_0".equals(tag)) {
          return new ShfsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shfs_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SJFKACTIVITY: {
        if ("layout/sjfk_activity_0".equals(tag)) {
          return new SjfkActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sjfk_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SJFKTRAINACTIVITY: {
        if ("layout/sjfk_train_activity_0".equals(tag)) {
          return new SjfkTrainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sjfk_train_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SJFKTRAINACTIVITY1: {
        if ("layout/sjfk_train_activity1_0".equals(tag)) {
          return new SjfkTrainActivity1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sjfk_train_activity1 is invalid. Received: " + tag);
      }
      case  LAYOUT_SJSRPGPINGUACTIVITY: {
        if ("layout/sjsrpg__pingu_activity_0".equals(tag)) {
          return new SjsrpgPinguActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sjsrpg__pingu_activity is invalid. Received: " + tag);
      }
      // This is the case for id 58. It is reached through the same range split as its neighbours,
      // because (58 - 1) / 50 = 1.
      case  LAYOUT_SMPINGUACTIVITY: {
        if ("layout/sm_pingu_activity_0".equals(tag)) {
          return new SmPinguActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sm_pingu_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTGAMEACTIVITY: {
        if ("layout/smart_game_activity_0".equals(tag)) {
          return new SmartGameActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_game_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTGAMEACTIVITY1: {
        if ("layout/smart_game_activity1_0".equals(tag)) {
          return new SmartGameActivity1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_game_activity1 is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTGAMEREPORTACTIVITY: {
        if ("layout/smartgame_report_activity_0".equals(tag)) {
          return new SmartgameReportActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smartgame_report_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SMBKACTIVITY: {
        if ("layout/smbk_activity_0".equals(tag)) {
          return new SmbkActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smbk_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SMBKIMAGEACTIVITY: {
        if ("layout/smbkimage_activity_0".equals(tag)) {
          return new SmbkimageActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smbkimage_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SMPGLISTACTIVITY: {
        if ("layout/smpg_list_activity_0".equals(tag)) {
          return new SmpgListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smpg_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SMZLPINGUACTIVITY: {
        if ("layout/smzl_pingu_activity_0".equals(tag)) {
          return new SmzlPinguActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smzl_pingu_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SPASHACTIVITY: {
        if ("layout/spash_activity_0".equals(tag)) {
          return new SpashActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spash_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_USERRINGACTIVITY: {
        if ("layout/user_ring_activity_0".equals(tag)) {
          return new UserRingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_ring_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_USERINFOACTIVITY: {
        if ("layout/userinfo_activity_0".equals(tag)) {
          return new UserinfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for userinfo_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_WXACTIVITY: {
        if ("layout/wx_activity_0".equals(tag)) {
          return new WxActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wx_activity is invalid. Received: " + tag);
      }
      // Id 70 is the last case. A layout added with id 71 to 100 would also need its case here,
      // since (71 - 1) / 50 = 1.
      case  LAYOUT_YYSCPINGUACTIVITY: {
        if ("layout/yysc_pingu_activity_0".equals(tag)) {
          return new YyscPinguActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for yysc_pingu_activity is invalid. Received: " + tag);
      }
    }
    // As in the first method, this is reached only for an id with no case, which the range split
    // keeps from happening.
    return null;
  }

  /**
   * Binds a single root view. It looks up the layout's internal id, requires a non-null tag on the
   * view, and hands off to the switch method that covers that id. The result is null when the
   * layout is not in this mapper's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This converts a resource id to an internal id. Example: the resource id of
    // sc_report_activity gives 50; any resource id not put in the static table gives the
    // SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A 0 from the lookup means the layout belongs to no entry here, so the method skips
    // everything and returns null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so a view inflated from some
      // other layout is never required to carry a tag.
      final Object tag = view.getTag();
      // A missing tag fails with a plain RuntimeException here. A tag that is present but wrong
      // fails later, inside the switch methods, with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because first id starts with 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Indexes 0 and 1 cover internal ids 1 to 100. Since the table stops at 70, every id that
      // passes the check above lands in one of these two branches.
      switch(methodIndex) {
        case  0 :{
          // Ids 1 to 50. Example: id 50 gives (49) / 50 = 0.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  1 :{
          // Ids 51 to 70. Example: id 70 gives (69) / 50 = 1.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is unknown, or when the method index falls outside 0 and 1.
    return null;
  }

  /**
   * Handles a layout given as several root views. It returns null when the array is null or empty,
   * and it checks the first view's tag for known layouts. It has no switch, so every path that
   * does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null or empty check comes before views[0] is read further down, so neither case can
    // cause an index or null-pointer exception here.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same resource-id to internal-id lookup as in the single-view overload, with 0
    // meaning "not in this table".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts found in the table get their first view's tag checked. An unknown layout goes
    // straight to null.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the other views in the array are never
      // examined.
      final Object tag = views[0].getTag();
      // A null tag on the first view of a known layout throws, matching the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload never builds a binding.
    return null;
  }

  /**
   * Turns a root-view tag string into its layout resource id. It returns 0 for a null tag and for
   * any tag not in InnerLayoutIdLookup. Example: "layout/home_activity_0" gives
   * R.layout.home_activity.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 on null avoids a HashMap lookup and keeps the result the same as for an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // Reading this field is the first use of InnerLayoutIdLookup, so Java initialises that class
    // and fills its map on the first call. Callers that never ask for a layout id never build the
    // map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map gives null for a missing key. That null is turned into 0 before unboxing, because
    // unboxing a null Integer would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for an id in InnerBrLookup, or null for any id other than 0, 1 or 2,
   * since SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like getLayoutId, the first call initialises the nested InnerBrLookup class and its three
    // entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is passed back as it is, null included. Callers get no default name for an unknown
    // id.
    return tmpVal;
  }

  /**
   * Returns the other mappers whose layouts sit outside this one's tables. A new list and a new
   * mapper instance are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This adds the data binding library's own base-adapters mapper, which sits in a different
    // package from this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. It is a nested class so that the table
   * is built only when that method first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three puts in the static block below, for the keys 0, 1 and 2.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Key 0 is the first of three consecutive keys. Any key outside 0 to 2 is absent and reads
      // as null.
      sKeys.put(0, "_all");
      sKeys.put(1, "view");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Holds the tag-to-resource-id map read only by getLayoutId. As a nested class it is initialised
   * on first access, not when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * This is 70 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. With HashMap's default
     * load factor of 0.75, a capacity of 70 is rounded up to 128 buckets, so the 70 puts do not
     * trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Each key is the same literal the matching switch case compares the view tag against. If a
      // key here differs from its case, getLayoutId and getDataBinder stop agreeing about that
      // layout.
      sKeys.put("layout/activity_cestrain_0", R.layout.activity_cestrain);
      sKeys.put("layout/activity_enter_0", R.layout.activity_enter);
      sKeys.put("layout/activity_enter1_0", R.layout.activity_enter1);
      sKeys.put("layout/activity_hp_0", R.layout.activity_hp);
      sKeys.put("layout/activity_med_list_0", R.layout.activity_med_list);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_sbzm_train_0", R.layout.activity_sbzm_train);
      sKeys.put("layout/activity_shfs_train_0", R.layout.activity_shfs_train);
      sKeys.put("layout/after_train_activity_0", R.layout.after_train_activity);
      sKeys.put("layout/baby_date_activity_0", R.layout.baby_date_activity);
      sKeys.put("layout/baby_init_activity_0", R.layout.baby_init_activity);
      sKeys.put("layout/bg_bottom_dialog_0", R.layout.bg_bottom_dialog);
      sKeys.put("layout/calendar_activity_0", R.layout.calendar_activity);
      sKeys.put("layout/ces_activity_0", R.layout.ces_activity);
      sKeys.put("layout/day_train_activity_0", R.layout.day_train_activity);
      sKeys.put("layout/edit_pg_main_activity_0", R.layout.edit_pg_main_activity);
      sKeys.put("layout/edit_sleep_calendaractivity_0", R.layout.edit_sleep_calendaractivity);
      sKeys.put("layout/firmware_activity_0", R.layout.firmware_activity);
      sKeys.put("layout/firmware_ready_activity_0", R.layout.firmware_ready_activity);
      sKeys.put("layout/fragment_record_head_0", R.layout.fragment_record_head);
      sKeys.put("layout/health_assess_fragment_0", R.layout.health_assess_fragment);
      sKeys.put("layout/home_activity_0", R.layout.home_activity);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/icp_activity_0", R.layout.icp_activity);
      sKeys.put("layout/jlza_pingu_activity_0", R.layout.jlza_pingu_activity);
      sKeys.put("layout/lnjlza_pingu_activity_0", R.layout.lnjlza_pingu_activity);
      sKeys.put("layout/lnyysc_pingu_activity_0", R.layout.lnyysc_pingu_activity);
      sKeys.put("layout/me_fragment_0", R.layout.me_fragment);
      sKeys.put("layout/med_train_activity_0", R.layout.med_train_activity);
      sKeys.put("layout/model_activity_scanner_0", R.layout.model_activity_scanner);
      sKeys.put("layout/model_activity_scanner1_0", R.layout.model_activity_scanner1);
      sKeys.put("layout/my_fragment_0", R.layout.my_fragment);
      sKeys.put("layout/new_game_qixing_activity_0", R.layout.new_game_qixing_activity);
      sKeys.put("layout/newgame_report_activity_0", R.layout.newgame_report_activity);
      sKeys.put("layout/newgame_share_activity_0", R.layout.newgame_share_activity);
      sKeys.put("layout/newpg_detail_activity_0", R.layout.newpg_detail_activity);
      sKeys.put("layout/pg_detail_activity_0", R.layout.pg_detail_activity);
      sKeys.put("layout/pg_main_activity_0", R.layout.pg_main_activity);
      sKeys.put("layout/pgdetail_head_0", R.layout.pgdetail_head);
      sKeys.put("layout/privacy_activity_0", R.layout.privacy_activity);
      sKeys.put("layout/privacy_list_activity_0", R.layout.privacy_list_activity);
      sKeys.put("layout/qixing_activity_0", R.layout.qixing_activity);
      sKeys.put("layout/record_fragment_0", R.layout.record_fragment);
      sKeys.put("layout/record_list_0", R.layout.record_list);
      sKeys.put("layout/ring_sw_activity_0", R.layout.ring_sw_activity);
      sKeys.put("layout/ringsw_ready_activity_0", R.layout.ringsw_ready_activity);
      sKeys.put("layout/rzza_pingu_activity_0", R.layout.rzza_pingu_activity);
      sKeys.put("layout/rzzasc_activity_0", R.layout.rzzasc_activity);
      sKeys.put("layout/sbzm_activity_0", R.layout.sbzm_activity);
      sKeys.put("layout/sc_report_activity_0", R.layout.sc_report_activity);
      sKeys.put("layout/score_detail_activity_0", R.layout.score_detail_activity);
      sKeys.put("layout/set_activity_0", R.layout.set_activity);
      sKeys.put("layout/shfs_activity_0", R.layout.shfs_activity);
      sKeys.put("layout/sjfk_activity_0", R.layout.sjfk_activity);
      sKeys.put("layout/sjfk_train_activity_0", R.layout.sjfk_train_activity);
      sKeys.put("layout/sjfk_train_activity1_0", R.layout.sjfk_train_activity1);
      // The double underscore is part of the layout name here. It matches the tag compared in the
      // case for SJSRPGPINGUACTIVITY, so the key has to keep it.
      sKeys.put("layout/sjsrpg__pingu_activity_0", R.layout.sjsrpg__pingu_activity);
      sKeys.put("layout/sm_pingu_activity_0", R.layout.sm_pingu_activity);
      sKeys.put("layout/smart_game_activity_0", R.layout.smart_game_activity);
      sKeys.put("layout/smart_game_activity1_0", R.layout.smart_game_activity1);
      sKeys.put("layout/smartgame_report_activity_0", R.layout.smartgame_report_activity);
      sKeys.put("layout/smbk_activity_0", R.layout.smbk_activity);
      sKeys.put("layout/smbkimage_activity_0", R.layout.smbkimage_activity);
      sKeys.put("layout/smpg_list_activity_0", R.layout.smpg_list_activity);
      sKeys.put("layout/smzl_pingu_activity_0", R.layout.smzl_pingu_activity);
      sKeys.put("layout/spash_activity_0", R.layout.spash_activity);
      sKeys.put("layout/user_ring_activity_0", R.layout.user_ring_activity);
      sKeys.put("layout/userinfo_activity_0", R.layout.userinfo_activity);
      sKeys.put("layout/wx_activity_0", R.layout.wx_activity);
      // This is the last of 70 puts, and no key is repeated. A repeated key would silently replace
      // the earlier entry, because HashMap.put overwrites the value for an existing key.
      sKeys.put("layout/yysc_pingu_activity_0", R.layout.yysc_pingu_activity);
    }
  }
}
