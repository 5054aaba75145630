package com.CytaBex.SpringFlowers;

public final class R {
    public static final class attr {
        public static final int maxFloatValue=0x7f010003;
        public static final int maxValue=0x7f010001;
        public static final int minFloatValue=0x7f010002;
        public static final int minValue=0x7f010000;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f080000;
        public static final int ga_reportUncaughtExceptions=0x7f080001;
    }
    public static final class color {
        public static final int gray_color=0x7f050003;
        public static final int main_grid_view_default_color=0x7f050001;
        public static final int main_grid_view_highlight_color=0x7f050000;
        public static final int white_color=0x7f050002;
    }
    public static final class drawable {
        public static final int bg01=0x7f020000;
        public static final int bg01_tn=0x7f020001;
        public static final int bg02=0x7f020002;
        public static final int bg02_tn=0x7f020003;
        public static final int bg03=0x7f020004;
        public static final int bg03_tn=0x7f020005;
        public static final int bg04=0x7f020006;
        public static final int bg04_tn=0x7f020007;
        public static final int bg05=0x7f020008;
        public static final int bg05_tn=0x7f020009;
        public static final int bg06=0x7f02000a;
        public static final int bg06_tn=0x7f02000b;
        public static final int bg07=0x7f02000c;
        public static final int bg07_tn=0x7f02000d;
        public static final int bg08=0x7f02000e;
        public static final int bg08_tn=0x7f02000f;
        public static final int bg09=0x7f020010;
        public static final int bg09_tn=0x7f020011;
        public static final int bg10=0x7f020012;
        public static final int bg10_tn=0x7f020013;
        public static final int dandelionseed=0x7f020014;
        public static final int dandelionseed1=0x7f020015;
        public static final int flydust1=0x7f020016;
        public static final int flydust2=0x7f020017;
        public static final int flydust3=0x7f020018;
        public static final int flydust4=0x7f020019;
        public static final int flydust5=0x7f02001a;
        public static final int gridview_selector=0x7f02001b;
        public static final int gridview_selector_default=0x7f02001c;
        public static final int gridview_selector_select=0x7f02001d;
        public static final int ic_launcher=0x7f02001e;
        public static final int icon=0x7f02001f;
        public static final int main_grid_view_cell_background_default=0x7f020020;
        public static final int main_grid_view_cell_background_selected=0x7f020021;
        public static final int sunray1=0x7f020022;
        public static final int sunray2=0x7f020023;
        public static final int sunray3=0x7f020024;
        public static final int sunray4=0x7f020025;
        public static final int sunray5=0x7f020026;
    }
    public static final class id {
        public static final int banner=0x7f0a0000;
        public static final int buttoncrosspromo=0x7f0a0001;
        public static final int buttondonate=0x7f0a0002;
        public static final int current_value=0x7f0a0004;
        public static final int grid_view=0x7f0a000b;
        public static final int grid_view_cell_image=0x7f0a000a;
        public static final int grid_view_images=0x7f0a0008;
        public static final int main_screen_grid_view_root=0x7f0a0009;
        public static final int max_value=0x7f0a0007;
        public static final int min_value=0x7f0a0006;
        public static final int prefs_fragment=0x7f0a0003;
        public static final int seekBar=0x7f0a000d;
        public static final int seek_bar=0x7f0a0005;
        public static final int textView1=0x7f0a000e;
        public static final int title=0x7f0a000c;
    }
    public static final class integer {
        public static final int ga_dispatchPeriod=0x7f090000;
    }
    public static final class layout {
        public static final int activity_settings=0x7f030000;
        public static final int dialog_slider=0x7f030001;
        public static final int grid_view=0x7f030002;
        public static final int grid_view_cell=0x7f030003;
        public static final int scenes_galery=0x7f030004;
        public static final int sliderview=0x7f030005;
    }
    public static final class string {
        public static final int Background=0x7f060011;
        public static final int BlinkLights=0x7f060016;
        public static final int CurrentValue=0x7f06000a;
        public static final int Donate=0x7f060003;
        public static final int FramesPerSecond=0x7f060009;
        public static final int Lights=0x7f060014;
        public static final int LiveTraceries=0x7f06000c;
        public static final int LockBackground=0x7f060012;
        public static final int MoreFromDeveloper=0x7f060002;
        public static final int OnTouchLights=0x7f060017;
        public static final int Performance=0x7f060008;
        public static final int Scene=0x7f060018;
        public static final int SetColor=0x7f06000f;
        public static final int SetCount=0x7f06000d;
        public static final int SetIntensity=0x7f060010;
        public static final int SetOpacity=0x7f06000e;
        public static final int Steam=0x7f060013;
        public static final int SteamQuality=0x7f06000b;
        public static final int Text=0x7f060015;
        public static final int app_name=0x7f060000;
        public static final int ga_trackingId=0x7f060001;
        public static final int settings=0x7f060006;
        public static final int settingsTitle=0x7f060007;
        public static final int wallpaper=0x7f060005;
        public static final int wallpapers=0x7f060004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        /**  Application theme.
         */
        public static final int AppTheme=0x7f070001;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_CytaBex_blurengine_SeekBarPreference.
                   <p>Includes the following attributes:</p>
                   <table>
                   <colgroup align="left" />
                   <colgroup align="left" />
                   <tr><th>Attribute</th><th>Description</th></tr>
                   <tr><td><code>{@link #com_CytaBex_blurengine_SeekBarPreference_maxValue com_CytaBex_blurengine_SeekBarPreference_maxValue}</code></td><td></td></tr>
                   <tr><td><code>{@link #com_CytaBex_blurengine_SeekBarPreference_minValue com_CytaBex_blurengine_SeekBarPreference_minValue}</code></td><td></td></tr>
                   </table>
                   @see #com_CytaBex_blurengine_SeekBarPreference_maxValue
                   @see #com_CytaBex_blurengine_SeekBarPreference_minValue
         */
        public static final int[] com_CytaBex_blurengine_SeekBarPreference={
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.CytaBex.SpringFlowers.R.attr#maxValue}
          attribute's value can be found in the {@link #com_CytaBex_blurengine_SeekBarPreference} array.
         */
        public static final int com_CytaBex_blurengine_SeekBarPreference_maxValue=1;
        /**
          <p>This symbol is the offset where the {@link com.CytaBex.SpringFlowers.R.attr#minValue}
          attribute's value can be found in the {@link #com_CytaBex_blurengine_SeekBarPreference} array.
         */
        public static final int com_CytaBex_blurengine_SeekBarPreference_minValue=0;
        /** Attributes that can be used with a com_CytaBex_blurengine_SeekBarPreferenceFloat.
                   <p>Includes the following attributes:</p>
                   <table>
                   <colgroup align="left" />
                   <colgroup align="left" />
                   <tr><th>Attribute</th><th>Description</th></tr>
                   <tr><td><code>{@link #com_CytaBex_blurengine_SeekBarPreferenceFloat_maxFloatValue com_CytaBex_blurengine_SeekBarPreferenceFloat_maxFloatValue}</code></td><td></td></tr>
                   <tr><td><code>{@link #com_CytaBex_blurengine_SeekBarPreferenceFloat_minFloatValue com_CytaBex_blurengine_SeekBarPreferenceFloat_minFloatValue}</code></td><td></td></tr>
                   </table>
                   @see #com_CytaBex_blurengine_SeekBarPreferenceFloat_maxFloatValue
                   @see #com_CytaBex_blurengine_SeekBarPreferenceFloat_minFloatValue
         */
        public static final int[] com_CytaBex_blurengine_SeekBarPreferenceFloat={
            0x7f010002, 0x7f010003
        };
        /**
          <p>This symbol is the offset where the {@link com.CytaBex.SpringFlowers.R.attr#maxFloatValue}
          attribute's value can be found in the {@link #com_CytaBex_blurengine_SeekBarPreferenceFloat} array.
         */
        public static final int com_CytaBex_blurengine_SeekBarPreferenceFloat_maxFloatValue=1;
        /**
          <p>This symbol is the offset where the {@link com.CytaBex.SpringFlowers.R.attr#minFloatValue}
          attribute's value can be found in the {@link #com_CytaBex_blurengine_SeekBarPreferenceFloat} array.
         */
        public static final int com_CytaBex_blurengine_SeekBarPreferenceFloat_minFloatValue=0;
    }
    public static final class xml {
        public static final int preference_headers=0x7f040000;
        public static final int wallpaper=0x7f040001;
        public static final int wallpapersettings=0x7f040002;
    }
}
