/*
 * Builds a settings screen as a vertical list of section shadows, headers, switch rows and value
 * rows, with each option read from and written to AppSettings. onFragmentCreate gives each shown
 * row an adapter position, and the adapter and click listener compare each position against those
 * fields to pick a cell type, its content and its action. Switch clicks flip the stored setting
 * and update the clicked cell at once. Some toggles only set needRestart; checkrestart then offers
 * to relaunch the app through RestartApp when the user leaves. createView also draws the header
 * shadow and keeps the list below its own action bar, and onResume and onConfigurationChanged
 * correct that margin again.
 */
package org.telegram.dark.Ui.Activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strong.co.R;

import java.util.Locale;

import org.telegram.dark.AppSettings;
import org.telegram.dark.GhostPorotocol;
import org.telegram.dark.Helper.FontHelper;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.EmptyCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextInfoCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.EditTextCaption;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ThemeActivity;

public class SpecialSettingsActivity extends BaseFragment
{    
    /**
     * Number of list rows, returned by getItemCount; each int field below holds the adapter
     * position of one row, assigned in onFragmentCreate.
     */
    private int rowCount;
    private int AnsweringMachineSectionRow;
    private int AnsweringMachineSectionRow2;
    private int settingsSectionRow;
    private int settingsSectionRow2;
    private int tabsectionrow;
    private int tabsectionrow2;
    private int graphicsettingsSectionRow2;
    private int graphicsettingsSectionRow;
    private int ShowEditedMessages;
    private int ShowRemovedMessages;
    private int ghostactivate;
    private int sendDeliver;
    private int sendtyping;
    private int ShowCountReal;
    private int ShowAllTabByText;
    private int DrawingEnabeled;
    private int ShowShamsiDate;
    private int AnsweringMachineText;
    private int adblock;
    private int DefaultFont;
    private int all;
    private int bot;
    private int privacysectionrow;
    private int privacysectionrow2;
    private int ShowMenuSqure;
    private int ShowMenuCartoon;
    private int ngroup;
    private int sgroup;
    private int channel;
    private int unread;
    private int favor;
    private int AnsweringMachineswitch;
    private int contact;
    private ListAdapter listAdapter;
    private RecyclerListView listView;
    private LinearLayoutManager layoutManager;
    /**
     * Kept from createView so the click handlers and checkrestart can build dialogs and toasts
     * after the view exists.
     */
    private Context context;
    private View shadowView;
    private int chatbarshow;
    private int themeRow;
    /**
     * Set by the tab, real-count and Shamsi-date toggles; checkrestart reads it when the screen is
     * left, and it is never reset within one fragment instance.
     */
    private boolean needRestart = false;

    @Override
    public boolean onFragmentCreate()
    {
        super.onFragmentCreate();
        // Positions are handed out in order from 0, so the list order below is the on-screen order
        // and rowCount ends at 22.
        rowCount = 0;
        // Rows with a click branch that this screen does not show get -1, so no position matches.
        ghostactivate = sendDeliver = sendtyping = AnsweringMachineswitch = AnsweringMachineText = themeRow = -1;
        // Each section is a shadow row followed by a header row; for example, privacy uses 0 and 1
        // and its switches use 2 to 4, graphics uses 5 to 11, and tabs uses 12 to 21.
        privacysectionrow = rowCount++;
        privacysectionrow2 = rowCount++;
        adblock = rowCount++;
        ShowEditedMessages = rowCount++;
        ShowRemovedMessages = rowCount++;
        graphicsettingsSectionRow = rowCount++;
        graphicsettingsSectionRow2 = rowCount++;
        DefaultFont = rowCount++;
        ShowCountReal = rowCount++;
        ShowShamsiDate = rowCount++;
        chatbarshow = rowCount++;
        DrawingEnabeled = rowCount++;
        tabsectionrow = rowCount++;
        tabsectionrow2 = rowCount++;
        favor = rowCount++;
        bot = rowCount++;
        unread = rowCount++;
        channel = rowCount++;
        sgroup = rowCount++;
        ngroup = rowCount++;
        contact = rowCount++;
        all = rowCount++;
        return true;
    }

    @Override
    public View createView(Context context)
    {
        // Stored before the listeners below are created, because they use this field when they
        // run.
        this.context = context;
        actionBar.setBackgroundColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));
        actionBar.setItemsBackgroundColor(Theme.getColor(Theme.key_avatar_actionBarSelectorBlue), false);
        actionBar.setItemsColor(Theme.getColor(Theme.key_avatar_actionBarIconBlue),false);
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        // The action bar is added to this fragment's own FrameLayout further down, so the list
        // needs a top margin (see needLayout) to start below it.
        actionBar.setAddToContainer(false);
        actionBar.setTitle(LocaleController.getString("MySettings", R.string.MySettings));
        if (AndroidUtilities.isTablet())
            actionBar.setOccupyStatusBar(false);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick()
                {
                    @Override
                    public void onItemClick(int id)
                    {
                        // Id -1 is the back button; the restart prompt is shown before the
                        // fragment closes, so the dialog can still relaunch the app.
                        if (id == -1)
                        {
                            checkrestart();
                            finishFragment();
                        }
                    }
                });
        listAdapter = new ListAdapter(context);
        // Overrides drawChild so that the header shadow is painted right after the list, on top of
        // its content.
        fragmentView = new FrameLayout(context) {
            @Override
            protected boolean drawChild(Canvas canvas, View child, long drawingTime)
            {
                // Only the list's draw pass triggers the shadow; every other child draws normally.
                if (child == listView)
                {
                    boolean result = super.drawChild(canvas, child, drawingTime);
                    if (parentLayout != null)
                    {
                        int actionBarHeight = 0;
                        int childCount = getChildCount();
                        for (int a = 0; a < childCount; a++)
                        {
                            View view = getChildAt(a);
                            if (view == child)
                                continue;
                            // Stops at the first visible ActionBar among the other children; the
                            // shadow offset stays 0 unless that bar casts shadows, and then it
                            // uses the bar's measured height.
                            if (view instanceof ActionBar && view.getVisibility() == VISIBLE)
                            {
                                if (((ActionBar) view).getCastShadows())
                                    actionBarHeight = view.getMeasuredHeight();
                                break;
                            }
                        }
                        parentLayout.drawHeaderShadow(canvas, actionBarHeight);
                    }
                    return result;
                }
                else
                    return super.drawChild(canvas, child, drawingTime);
            }
        };
        fragmentView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are turned off; item and layout animators are also cleared
        // below, so rebinding a row shows no animation.
        listView.setLayoutManager(layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations()
            {
                return false;
            }
        });
        listView.setGlowColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));
        // The list is added first, so the action bar and the shadow view added at the end of
        // createView draw above it.
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));
        listView.setAdapter(listAdapter);
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        listView.setOnItemClickListener(new RecyclerListView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position)
                {
                    // Position is compared against every row field in turn; fields set to -1 never
                    // match, and the first matching branch handles the click.
                    if (position == DrawingEnabeled)
                    {
                        // Common toggle pattern: read the stored flag, store its inverse, then set
                        // the clicked TextCheckCell to that inverse so the row changes without a
                        // rebind.
                        boolean oldvalue = AppSettings.DrawingEnabeled();
                        AppSettings.setDrawingEnabeled(!oldvalue);
                        if (view instanceof TextCheckCell)
                            ((TextCheckCell) view).setChecked(!oldvalue);
                    }
                    else if (position == chatbarshow)
                    {
                        boolean oldvalue = AppSettings.chat_bar_show();
                        AppSettings.setChat_bar_show(!oldvalue);
                        if (view instanceof TextCheckCell)
                            ((TextCheckCell) view).setChecked(!oldvalue);
                    }
                    else if (position == ghostactivate)
                    {
                        // The old mode is read before GhostPorotocol flips it, so the cell is set
                        // to its inverse; notifyDataSetChanged also rebinds every other row.
                        boolean ghostMode = AppSettings.getGhostMode();
                        GhostPorotocol.toggleGhostPortocol();
                        listAdapter.notifyDataSetChanged();
                        if (view instanceof TextCheckCell)
                            ((TextCheckCell) view).setChecked(!ghostMode);
                    }
                    else if (position == sendDeliver)
                    {
                        // The stored flag means "do not send", and the cell shows its opposite: if
                        // notSend was false it becomes true and the cell is set to false, which
                        // matches onBindViewHolder's !getNotSendDeliver().
                        boolean notSend = AppSettings.getNotSendDeliver();
                        AppSettings.setNotSendDeliver(!notSend);
                        if (view instanceof TextCheckCell)
                            ((TextCheckCell) view).setChecked(notSend);
                    }
                    else if (position == sendtyping)
                    {
                        // Same inverted mapping as the deliver row, here for the stored "do not
                        // send typing" flag.
                        boolean notSend = AppSettings.getNotSendTyping();
                        AppSettings.setNotSendTyping(!notSend);
                        if (view instanceof TextCheckCell)
                            ((TextCheckCell) view).setChecked(notSend);
                    }
                    else if (position == AnsweringMachineswitch)
                    {
                            // Plain toggle: the cell shows the stored answering-machine flag
                            // directly.
                            boolean answeringMachine = AppSettings.getAnsweringMachine();
                        AppSettings.setAnsweringMachine(!answeringMachine);
                        if (view instanceof TextCheckCell)
                            ((TextCheckCell) view).setChecked(!answeringMachine);
                    }
                    else if (position == DefaultFont)
                    {
                        // Font choice happens on another screen; onResume's notifyDataSetChanged
                        // then refreshes the font name shown in this row when the user comes back.
                        presentFragment(new SelectFontActivity());
                    }
                    else if (position == AnsweringMachineText)
                    {
                        // Opens an input dialog pre-filled with the current reply text; only OK
                        // stores the edited text, exactly as typed, even if it is empty, and
                        // Cancel stores nothing.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(LocaleController.getString("AnsweringMachineText", R.string.AnsweringMachineText));
                        final EditTextCaption input = new EditTextCaption(context);
                        input.setText(AppSettings.getAnsweringmachineText());
                        input.setInputType(InputType.TYPE_CLASS_TEXT);
                        builder.setView(input);
                        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    AppSettings.setAnsweringmachineText(input.getText().toString());
                                }
                            });
                        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                }
                            });
                        builder.show();
                    }
                    else if (position == favor || position == unread || position == channel || position == sgroup || position == ngroup || position == contact || position == all || position == bot)
                    {
                    // With fewer than three tabs shown, a checked tab row cannot be turned off:
                    // the limit toast appears and nothing changes. Checking an unchecked row is
                    // always allowed.
                    if (AppSettings.getcountofshowintabs() < 3 && ((TextCheckCell) view).isChecked())
                        {
                            Toast.makeText(context, LocaleController.getString("LimitOfTabs", R.string.LimitOfTabs), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Maps the clicked row to its tab key, starting from "favor"; for example,
                        // position 16 (unread) ends as "unread" because only its own check
                        // matches.
                        String tab="favor";
                    if (position == unread)
                            tab = "unread";
                        if (position == channel)
                            tab = "channel";
                        if (position == sgroup)
                            tab = "sgroup";
                        if (position == ngroup)
                            tab = "ngroup";
                    if (position == bot)
                            tab = "bot";
                        if (position == contact)
                            tab = "contact";
                        if (position == all)
                            tab = "all";
                        // ToggleTab returns the tab's new state, and the cell is set to that
                        // result rather than to a locally inverted value.
                        if (view instanceof TextCheckCell)
                            ((TextCheckCell) view).setChecked(AppSettings.ToggleTab(tab));
                        // Open screens are rebuilt at once so the tab change shows everywhere, and
                        // needRestart still asks for a full relaunch on exit.
                        parentLayout.rebuildAllFragmentViews(false, false);
                        needRestart = true;
                    }
                    else if (position == adblock)
                    {
                        // The ad-block, edited-message and removed-message toggles each return
                        // their new state; they rebuild open views but do not set needRestart.
                        if (view instanceof TextCheckCell)
                            ((TextCheckCell) view).setChecked(AppSettings.ToggleAddBlock());
                        parentLayout.rebuildAllFragmentViews(false, false);
                    }
                    else if (position == ShowEditedMessages)
                    {
                        if (view instanceof TextCheckCell)
                            ((TextCheckCell) view).setChecked(AppSettings.ToggleShowEditedMessages(context));
                        parentLayout.rebuildAllFragmentViews(false, false);
                    }
                    else if (position == ShowRemovedMessages)
                    {
                        if (view instanceof TextCheckCell)
                            ((TextCheckCell) view).setChecked(AppSettings.ToggleShowRemovedMessages(context));
                        parentLayout.rebuildAllFragmentViews(false, false);
                    }
                    else if (position == ShowCountReal)
                    {
                        // The real-count and Shamsi-date toggles change only the stored flag and
                        // the cell, and rely on the restart prompt to take effect elsewhere.
                        boolean oldvalue = AppSettings.ShowCountReal();
                        needRestart = true;
                        AppSettings.setShowCountReal(!oldvalue);
                        if (view instanceof TextCheckCell)
                            ((TextCheckCell) view).setChecked(!oldvalue);
                    }
                    else if (position == ShowShamsiDate)
                    {
                        boolean value = AppSettings.getDatePersian();
                        AppSettings.setDatePersian(!value);
                        needRestart = true;
                        if (view instanceof TextCheckCell)
                            ((TextCheckCell) view).setChecked(!value);
                    }
                    else if (position == themeRow)
                        presentFragment(new ThemeActivity(ThemeActivity.THEME_TYPE_BASIC));
                }
            });
        // Added after the list so it draws over the list's top area; needLayout then moves the
        // list below it.
        frameLayout.addView(actionBar);
        shadowView = new View(context);
        shadowView.setBackgroundResource(R.drawable.header_shadow);
        // The shadow view is 3 units high and added last, so it draws above the earlier children.
        frameLayout.addView(shadowView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3));
        // Sets the list's initial top margin now that listView exists; fixLayout repeats this
        // later on resume and on configuration changes.
        needLayout();
        showGuide();
        return fragmentView;
    }
    /**
     * Shows a one-button info dialog through showDialog only when AppSettings reports a first
     * visit to the settings; OK just dismisses it.
     */
    public void showGuide()
    {
        if (AppSettings.isFirstTimeSetting())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
            builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
            // The app name is formatted into the guide text as its argument.
            builder.setMessage(LocaleController.formatString("ShowDeletedEditedGuide", R.string.ShowDeletedEditedGuide, LocaleController.getString("AppName", R.string.AppName)));

            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            showDialog(builder.create());
        }
    }
    /**
     * The hardware back path runs the same restart check as the action-bar back button before the
     * normal back handling.
     */
    @Override
    public boolean onBackPressed()
    {
        checkrestart();
        return super.onBackPressed();
    }
    /**
     * Does nothing unless a restart-requiring toggle was used; otherwise it shows a dialog where
     * OK calls RestartApp and Cancel only closes the dialog.
     */
    private void checkrestart()
    {
        if (needRestart)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(LocaleController.getString("NeedRestart", R.string.NeedRestart));
            builder.setTitle(LocaleController.getString("Settings", R.string.Settings));
            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        RestartApp();
                    }
                });
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            builder.show();
        }
    }
    /**
     * Rebinding every row here picks up settings changed on other screens, such as the font chosen
     * in SelectFontActivity.
     */
    @Override
     public void onResume()
     {
        super.onResume();
        if (listAdapter != null)
        {
            listAdapter.notifyDataSetChanged();
        }
        fixLayout();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        fixLayout();
    }
    /**
     * Gives the list a top margin equal to the action bar height plus the status bar height when
     * the bar occupies it.
     */
    private void needLayout()
    {
        // For example, with a 24 px status bar occupied and a 56 px action bar, newTop is 80; with
        // setOccupyStatusBar(false) on tablets, it is 56.
        int newTop = (actionBar.getOccupyStatusBar() ? AndroidUtilities.statusBarHeight : 0) + ActionBar.getCurrentActionBarHeight();
        if (listView != null)
        {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
            // Layout params are reapplied only when the margin changes, so repeated calls request
            // no layout pass when nothing moved.
            if (layoutParams.topMargin != newTop)
            {
                layoutParams.topMargin = newTop;
                listView.setLayoutParams(layoutParams);
            }
        }
    }
    /**
     * Defers needLayout to the next pre-draw, when the action bar height reflects the current
     * configuration; it does nothing before createView has run.
     */
    private void fixLayout()
    {
        if (fragmentView == null)
        {
            return;
        }
        // A one-shot listener: it runs needLayout once, removes itself, and returns true so the
        // frame is still drawn.
        fragmentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw()
                {
                    if (fragmentView != null)
                    {
                        needLayout();
                        fragmentView.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    return true;
                }
            });
    }

    /**
     * Binds rows by comparing the adapter position with the outer class's row fields; it keeps no
     * row data of its own and reads every value from AppSettings when a row is bound.
     */
    private class ListAdapter extends RecyclerListView.SelectionAdapter
    {
        private Context mContext;

        public ListAdapter(Context context)
        {
            mContext = context;
        }

        /**
         * Lists the rows that react to touch; fields holding -1 never equal a real adapter
         * position.
         */
        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder)
        {
            int position = holder.getAdapterPosition();
            return favor == position || bot == position || all == position || contact == position || sgroup == position || ngroup == position || unread == position || position == AnsweringMachineswitch || channel == position || position == ShowCountReal || position == DrawingEnabeled || position == ShowAllTabByText || position == ShowShamsiDate || position == chatbarshow || position == ShowMenuSqure || position == ShowMenuCartoon || position == ghostactivate || position == sendDeliver || position == sendtyping || position == DefaultFont || AnsweringMachineText == position || position == themeRow || position == privacysectionrow || position == privacysectionrow2 || position == adblock || position == ShowEditedMessages || position == ShowRemovedMessages;
        }
        @Override
        public int getItemCount()
        {
            return rowCount;
        }

        /**
         * View type numbers match getItemViewType: 1 is a section shadow, 2 a text-and-value row,
         * 3 a switch row, 4 a header; every cell except the shadow gets the white window
         * background.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = null;
            switch (viewType)
            {
                case 0:
                    view = new EmptyCell(mContext);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 1:
                    view = new ShadowSectionCell(mContext);
                    break;
                case 2:
                    view = new TextSettingsCell(mContext);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 3:
                    view = new TextCheckCell(mContext);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 4:
                    view = new HeaderCell(mContext);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 5:
                    view = new TextInfoCell(mContext);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    try
                    {
                        PackageInfo pInfo = ApplicationLoader.applicationContext.getPackageManager().getPackageInfo(ApplicationLoader.applicationContext.getPackageName(), 0);
                        int code = pInfo.versionCode / 10;
                    String version = String.format(Locale.US, "v%s (%d) %s", pInfo.versionName, code, "");
                        ((TextInfoCell) view).setText(LocaleController.formatString("TelegramVersion", R.string.TelegramVersion, version));
                        
                    }
                    catch (Exception e)
                    {
                        FileLog.e(e);
                    }
                    break; 
            case 6:
                view = new TextDetailSettingsCell(mContext);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
            break;
            }
            // Rows fill the list's width and size their height to their content.
            view.setLayoutParams(new RecyclerView.LayoutParams(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        /**
         * Each view type branch casts itemView to the cell class created for that type in
         * onCreateViewHolder, then matches the position to pick the label and the current value.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            switch (holder.getItemViewType())
            {
                case 2:
                    TextSettingsCell textCell = (TextSettingsCell) holder.itemView;
                    // The value text comes from the current theme name, the font title of the
                    // stored font, or the stored reply text, so notifyDataSetChanged refreshes
                    // them.
                    if (position == themeRow)
                        textCell.setTextAndValue(LocaleController.getString("Theme", R.string.Theme), Theme.getCurrentThemeName(),  true);

                    else if (position == DefaultFont)
                        textCell.setTextAndValue(LocaleController.getString("Font", R.string.Font),FontHelper.getFontTitle(AppSettings.getCurrentFont()), true);
                    else if (position == AnsweringMachineText)
                        textCell.setTextAndValue(LocaleController.getString("AnsweringMachineText", R.string.AnsweringMachineText), AppSettings.getAnsweringmachineText(), true);
                    break;
                case 3:
                    TextCheckCell checkCell = (TextCheckCell) holder.itemView;
                    if (position == ShowMenuSqure || position == ShowMenuCartoon)
                    {
                    }
                    else if (position == DrawingEnabeled)
                    {
                        // The last argument is false for some rows and true for others; it is
                        // passed straight to the cell.
                        checkCell.setTextAndCheck(LocaleController.getString("DrawingEnabeled", R.string.DrawingEnabeled),AppSettings.DrawingEnabeled(), false);
                    }
                    else if (position == ghostactivate)
                    {
                    checkCell.setTextAndCheck(LocaleController.getString("GhostMode", R.string.GhostMode),AppSettings.getGhostMode(),  true);
                    }
                    else if (position == sendtyping)
                    {
                        // The switch is shown as the inverse of the stored "do not send" flag, the
                        // same mapping the click handler keeps.
                        checkCell.setTextAndCheck(LocaleController.getString("HideTypingState", R.string.HideTypingState),!AppSettings.getNotSendTyping(), true);
                    }
                    else if (position == sendDeliver)
                    {
                        checkCell.setTextAndCheck(LocaleController.getString("SendDeliverCheck", R.string.SendDeliverCheck),!AppSettings.getNotSendDeliver(),  true);
                    }
                    else if (position == AnsweringMachineswitch)
                    {
                        checkCell.setTextAndCheck(LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine), AppSettings.getAnsweringMachine(), false);
                }
                    else if (position == chatbarshow)
                    {
                        checkCell.setTextAndCheck(LocaleController.getString("chatbarshow", R.string.chatbarshow), AppSettings.chat_bar_show(), false);
                    }
                    else if (position == ShowShamsiDate)
                    {
                        checkCell.setTextAndCheck(LocaleController.getString("ShowShamsiDate", R.string.ShowShamsiDate), AppSettings.getDatePersian(), false);
                    }
                    else if (position == ShowCountReal)
                    {
                        checkCell.setTextAndCheck(LocaleController.getString("ShowCountReal", R.string.ShowCountReal), AppSettings.ShowCountReal(), false);
                    }
                else if (position == ShowAllTabByText)
                    {
                    }
                    else if (position == favor)
                {
                        // Each tab row reads its visibility from AppSettings by the same key
                        // string that the click handler passes to ToggleTab, so the two keys must
                        // stay in sync.
                        checkCell.setTextAndCheck(LocaleController.getString("Favorites", R.string.Favorites), AppSettings.TabisShowed("favor"), true);
                }
                    else if (position == all)
                {
                        checkCell.setTextAndCheck(LocaleController.getString("AllChats", R.string.AllChats), AppSettings.TabisShowed("all"), true);
                }
                    else if (position == channel)
                {
                        checkCell.setTextAndCheck(LocaleController.getString("Channels", R.string.Channels), AppSettings.TabisShowed("channel"), true);
                }
                    else if (position == sgroup)
                {
                        checkCell.setTextAndCheck(LocaleController.getString("SuperGroups", R.string.SuperGroups), AppSettings.TabisShowed("sgroup"), true);
                }
                    else if (position == ngroup)
                {
                        checkCell.setTextAndCheck(LocaleController.getString("Groups", R.string.Groups), AppSettings.TabisShowed("ngroup"), true);
                }
                    else if (position == bot)
                {
                        checkCell.setTextAndCheck(LocaleController.getString("Bot", R.string.Bot), AppSettings.TabisShowed("bot"), true);
                }
                    else if (position == contact)
                {
                        checkCell.setTextAndCheck(LocaleController.getString("Contacts", R.string.Contacts), AppSettings.TabisShowed("contact"), true);
                }
                    else if (position == unread)
                {
                        checkCell.setTextAndCheck(LocaleController.getString("Unread", R.string.Unread), AppSettings.TabisShowed("unread"), true);
                }
                    else if (position == adblock)
                {
                        // The ad-block row also shows a second line of explanatory text under its
                        // label.
                        checkCell.setTextAndValueAndCheck(LocaleController.getString("AdBlocker", R.string.AdBlocker),LocaleController.getString("AdBlockerInfo", R.string.AdBlockerInfo), AppSettings.isAdBlock(), true, true);
                }
                    else if (position == ShowEditedMessages)
                {
                        checkCell.setTextAndCheck(LocaleController.getString("ShowEditedMessages", R.string.ShowEditedMessages), AppSettings.isShowEditedMessages(), true);
                }
                    else if (position == ShowRemovedMessages)
                {
                        checkCell.setTextAndCheck(LocaleController.getString("ShowDeletedMessages", R.string.ShowDeletedMessages), AppSettings.isShowRemovedMessages(), true);
                }

                    break;
                case 4:
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    // Headers are picked by position; the header fields set in onFragmentCreate
                    // here are privacysectionrow2, graphicsettingsSectionRow2 and tabsectionrow2.
                    if (position == settingsSectionRow2)
                    {
                        headerCell.setText(LocaleController.getString("GhostSettings", R.string.GhostSettings));
                    }
                    else if (position == graphicsettingsSectionRow2)
                    {
                        headerCell.setText(LocaleController.getString("GraphicSetting", R.string.GraphicSetting));
                    }
                    else if (position == tabsectionrow2)
                    {
                        headerCell.setText(LocaleController.getString("TabSetting", R.string.TabSetting));
                    }
                    else if (position == AnsweringMachineSectionRow2)
                    {
                        headerCell.setText(LocaleController.getString("AnsweringMachineSetting", R.string.AnsweringMachineSetting));
                    }
                    else if (position == privacysectionrow2)
                    {
                        headerCell.setText(LocaleController.getString("PrivacySection", R.string.PrivacySection));
                    }
                    break;
            case 6:
                TextDetailSettingsCell detailSettingsCell = (TextDetailSettingsCell) holder.itemView;
            }
            }
            @Override
        public int getItemViewType(int position)
            {
            // Order matters: shadow positions are tested first, then switch rows, then value rows,
            // then headers; any position that matches none of them falls back to type 2.
            if(position == settingsSectionRow || position == tabsectionrow || position==graphicsettingsSectionRow || AnsweringMachineSectionRow==position || privacysectionrow==position)
            {
                return 1;
            }
            else if (position == ghostactivate || position == sendDeliver || position == sendtyping || position == DrawingEnabeled || position == AnsweringMachineswitch || favor == position || bot == position || all == position || contact == position || sgroup == position || ngroup == position || unread == position || channel == position || position == ShowMenuSqure || chatbarshow == position || position == ShowShamsiDate || position == ShowCountReal || ShowAllTabByText == position || ShowMenuCartoon == position ||adblock == position || ShowEditedMessages ==position || position == ShowRemovedMessages) {
                return 3;
            }
            else if (position == themeRow || position == DefaultFont|| AnsweringMachineText==position)
            {
                return 2;
            }
            else if (position == 888)
            {
                return 5;
            }
            else if (position == settingsSectionRow2 || position == tabsectionrow2 || position == graphicsettingsSectionRow2 || AnsweringMachineSectionRow2==position || privacysectionrow2==position)
            {
                return 4;
            }
            return 2;
        }
    }
    /**
     * Relaunches the app by scheduling LaunchActivity and then ending the current process; any
     * caller loses unsaved in-memory state.
     */
    public static void RestartApp()
    {
        Intent mStartActivity = new Intent(ApplicationLoader.applicationContext, LaunchActivity.class);
        int mPendingIntentId = 123456;
        // FLAG_CANCEL_CURRENT cancels an earlier pending intent with the same request code before
        // creating this one, so only the newest relaunch is scheduled.
        PendingIntent mPendingIntent = PendingIntent.getActivity(ApplicationLoader.applicationContext, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) ApplicationLoader.applicationContext.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake the device; the launch fires about 1000 ms
        // after this call.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);
        // Ends the process right away, so nothing after this call runs, and the scheduled alarm
        // starts the app again.
        System.exit(0);
    }
}
