package com.shockwave.pdfium;

public final class R {
   private R() {
   }

   public static final class attr {
      public static final int font = 2130968980;
      public static final int fontProviderAuthority = 2130968982;
      public static final int fontProviderCerts = 2130968983;
      public static final int fontProviderFetchStrategy = 2130968984;
      public static final int fontProviderFetchTimeout = 2130968985;
      public static final int fontProviderPackage = 2130968986;
      public static final int fontProviderQuery = 2130968987;
      public static final int fontStyle = 2130968989;
      public static final int fontWeight = 2130968991;

      private attr() {
      }
   }

   public static final class bool {
      public static final int abc_action_bar_embed_tabs = 2131034112;

      private bool() {
      }
   }

   public static final class color {
      public static final int notification_action_color_filter = 2131100110;
      public static final int notification_icon_bg_color = 2131100111;
      public static final int notification_material_background_media_default_color = 2131100112;
      public static final int primary_text_default_material_dark = 2131100122;
      public static final int ripple_material_light = 2131100135;
      public static final int secondary_text_default_material_dark = 2131100140;
      public static final int secondary_text_default_material_light = 2131100141;

      private color() {
      }
   }

   public static final class dimen {
      public static final int compat_button_inset_horizontal_material = 2131165324;
      public static final int compat_button_inset_vertical_material = 2131165325;
      public static final int compat_button_padding_horizontal_material = 2131165326;
      public static final int compat_button_padding_vertical_material = 2131165327;
      public static final int compat_control_corner_material = 2131165328;
      public static final int notification_action_icon_size = 2131165748;
      public static final int notification_action_text_size = 2131165749;
      public static final int notification_big_circle_margin = 2131165750;
      public static final int notification_content_margin_start = 2131165751;
      public static final int notification_large_icon_height = 2131165752;
      public static final int notification_large_icon_width = 2131165753;
      public static final int notification_main_column_padding_top = 2131165754;
      public static final int notification_media_narrow_margin = 2131165755;
      public static final int notification_right_icon_size = 2131165756;
      public static final int notification_right_side_padding_top = 2131165757;
      public static final int notification_small_icon_background_padding = 2131165758;
      public static final int notification_small_icon_size_as_large = 2131165759;
      public static final int notification_subtext_size = 2131165760;
      public static final int notification_top_pad = 2131165761;
      public static final int notification_top_pad_large_text = 2131165762;

      private dimen() {
      }
   }

   public static final class drawable {
      public static final int notification_action_background = 2131231166;
      public static final int notification_bg = 2131231167;
      public static final int notification_bg_low = 2131231168;
      public static final int notification_bg_low_normal = 2131231169;
      public static final int notification_bg_low_pressed = 2131231170;
      public static final int notification_bg_normal = 2131231171;
      public static final int notification_bg_normal_pressed = 2131231172;
      public static final int notification_icon_background = 2131231173;
      public static final int notification_template_icon_bg = 2131231175;
      public static final int notification_template_icon_low_bg = 2131231176;
      public static final int notification_tile_bg = 2131231177;
      public static final int notify_panel_notification_icon_bg = 2131231180;

      private drawable() {
      }
   }

   public static final class id {
      public static final int action0 = 2131361845;
      public static final int action_container = 2131361853;
      public static final int action_divider = 2131361856;
      public static final int action_image = 2131361866;
      public static final int action_text = 2131361875;
      public static final int actions = 2131361876;
      public static final int async = 2131361956;
      public static final int blocking = 2131361976;
      public static final int cancel_action = 2131362012;
      public static final int chronometer = 2131362050;
      public static final int end_padder = 2131362190;
      public static final int forever = 2131362263;
      public static final int icon = 2131362351;
      public static final int icon_group = 2131362353;
      public static final int info = 2131362369;
      public static final int italic = 2131362375;
      public static final int line1 = 2131362409;
      public static final int line3 = 2131362410;
      public static final int media_actions = 2131362458;
      public static final int normal = 2131362549;
      public static final int notification_background = 2131362550;
      public static final int notification_main_column = 2131362551;
      public static final int notification_main_column_container = 2131362552;
      public static final int right_icon = 2131362638;
      public static final int right_side = 2131362639;
      public static final int status_bar_latest_event_content = 2131362788;
      public static final int text = 2131362900;
      public static final int text2 = 2131362902;
      public static final int time = 2131362918;
      public static final int title = 2131362919;

      private id() {
      }
   }

   public static final class integer {
      public static final int cancel_button_image_alpha = 2131427332;
      public static final int status_bar_notification_info_maxnum = 2131427356;

      private integer() {
      }
   }

   public static final class layout {
      public static final int notification_action = 2131558620;
      public static final int notification_action_tombstone = 2131558621;
      public static final int notification_media_action = 2131558622;
      public static final int notification_media_cancel_action = 2131558623;
      public static final int notification_template_big_media = 2131558624;
      public static final int notification_template_big_media_custom = 2131558625;
      public static final int notification_template_big_media_narrow = 2131558626;
      public static final int notification_template_big_media_narrow_custom = 2131558627;
      public static final int notification_template_custom_big = 2131558628;
      public static final int notification_template_icon_group = 2131558629;
      public static final int notification_template_lines_media = 2131558630;
      public static final int notification_template_media = 2131558631;
      public static final int notification_template_media_custom = 2131558632;
      public static final int notification_template_part_chronometer = 2131558633;
      public static final int notification_template_part_time = 2131558634;

      private layout() {
      }
   }

   public static final class string {
      public static final int status_bar_notification_info_overflow = 2131887017;

      private string() {
      }
   }

   public static final class style {
      public static final int TextAppearance_Compat_Notification = 2131952114;
      public static final int TextAppearance_Compat_Notification_Info = 2131952115;
      public static final int TextAppearance_Compat_Notification_Info_Media = 2131952116;
      public static final int TextAppearance_Compat_Notification_Line2 = 2131952117;
      public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952118;
      public static final int TextAppearance_Compat_Notification_Media = 2131952119;
      public static final int TextAppearance_Compat_Notification_Time = 2131952120;
      public static final int TextAppearance_Compat_Notification_Time_Media = 2131952121;
      public static final int TextAppearance_Compat_Notification_Title = 2131952122;
      public static final int TextAppearance_Compat_Notification_Title_Media = 2131952123;
      public static final int Widget_Compat_NotificationActionContainer = 2131952360;
      public static final int Widget_Compat_NotificationActionText = 2131952361;

      private style() {
      }
   }

   public static final class styleable {
      public static final int FontFamilyFont_android_font = 0;
      public static final int FontFamilyFont_android_fontStyle = 2;
      public static final int FontFamilyFont_android_fontVariationSettings = 4;
      public static final int FontFamilyFont_android_fontWeight = 1;
      public static final int FontFamilyFont_android_ttcIndex = 3;
      public static final int FontFamilyFont_font = 5;
      public static final int FontFamilyFont_fontStyle = 6;
      public static final int FontFamilyFont_fontVariationSettings = 7;
      public static final int FontFamilyFont_fontWeight = 8;
      public static final int FontFamilyFont_ttcIndex = 9;
      public static final int FontFamily_fontProviderAuthority = 0;
      public static final int FontFamily_fontProviderCerts = 1;
      public static final int FontFamily_fontProviderFetchStrategy = 2;
      public static final int FontFamily_fontProviderFetchTimeout = 3;
      public static final int FontFamily_fontProviderPackage = 4;
      public static final int FontFamily_fontProviderQuery = 5;
      public static final int FontFamily_fontProviderSystemFontFamily = 6;
      public static final int[] FontFamily = new int[]{2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988};
      public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968980, 2130968989, 2130968990, 2130968991, 2130969568};

      private styleable() {
      }
   }
}
