/*
 * Holds a fixed catalogue of icons, each pairing a string key with two drawable resource ids from
 * the design-token R class, one filled and one outlined. The catalogue is built once, when the
 * class is initialised, and offered in two shapes. getAllIcons hands back the ordered list itself.
 * toMap builds a fresh key-to-IconVariants map from that list on every call. Callers reach both
 * through the single INSTANCE. Nothing here changes the list after it is built, so repeated toMap
 * calls give equal maps in the same order.
 */
package unnamed;

import com.mivenia.android.lib_design_tokens.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton holder: the private constructor and the static INSTANCE mean all callers share one
 * object. Both methods only read the static list, so the instance carries no state of its own.
 */
public final class Icons {
    @NotNull
    public static final Icons INSTANCE = new Icons();
    /**
     * Master list of 130 icons, sorted alphabetically by key with no repeated key, so toMap yields
     * exactly 130 entries in this order. Each entry gives the key, then the resource whose name is
     * the key plus _filled, then the one named with _outlined. toMap reads them back through
     * getFilled and getOutlined in that order. A new icon needs both drawables in the design-token
     * resources, or the R references will not compile. A repeated key would not fail: toMap would
     * keep the later entry's ids at the earlier key's position.
     */
    @NotNull
    private static final List<NamedIcon> allIcons = CollectionsKt.listOf(
            new NamedIcon("account_tree", R.drawable.account_tree_filled, R.drawable.account_tree_outlined),
            new NamedIcon("add", R.drawable.add_filled, R.drawable.add_outlined),
            new NamedIcon("add_road", R.drawable.add_road_filled, R.drawable.add_road_outlined),
            new NamedIcon("apps", R.drawable.apps_filled, R.drawable.apps_outlined),
            new NamedIcon("arrow_back_ios", R.drawable.arrow_back_ios_filled, R.drawable.arrow_back_ios_outlined),
            new NamedIcon("arrow_drop_down_circle", R.drawable.arrow_drop_down_circle_filled, R.drawable.arrow_drop_down_circle_outlined),
            new NamedIcon("arrow_forward_ios", R.drawable.arrow_forward_ios_filled, R.drawable.arrow_forward_ios_outlined),
            new NamedIcon("aspect_ratio", R.drawable.aspect_ratio_filled, R.drawable.aspect_ratio_outlined),
            new NamedIcon("attach_money", R.drawable.attach_money_filled, R.drawable.attach_money_outlined),
            new NamedIcon("attachment", R.drawable.attachment_filled, R.drawable.attachment_outlined),
            new NamedIcon("barcode", R.drawable.barcode_filled, R.drawable.barcode_outlined),
            new NamedIcon("block", R.drawable.block_filled, R.drawable.block_outlined),
            new NamedIcon("build", R.drawable.build_filled, R.drawable.build_outlined),
            new NamedIcon("calendar_month", R.drawable.calendar_month_filled, R.drawable.calendar_month_outlined),
            new NamedIcon("call_made", R.drawable.call_made_filled, R.drawable.call_made_outlined),
            new NamedIcon("call_split", R.drawable.call_split_filled, R.drawable.call_split_outlined),
            new NamedIcon("camera_alt", R.drawable.camera_alt_filled, R.drawable.camera_alt_outlined),
            new NamedIcon("cancel", R.drawable.cancel_filled, R.drawable.cancel_outlined),
            new NamedIcon("chart_bar_horizontal", R.drawable.chart_bar_horizontal_filled, R.drawable.chart_bar_horizontal_outlined),
            new NamedIcon("chart_combo", R.drawable.chart_combo_filled, R.drawable.chart_combo_outlined),
            new NamedIcon("chart_line", R.drawable.chart_line_filled, R.drawable.chart_line_outlined),
            new NamedIcon("chart_pareto", R.drawable.chart_pareto_filled, R.drawable.chart_pareto_outlined),
            new NamedIcon("check", R.drawable.check_filled, R.drawable.check_outlined),
            new NamedIcon("check_box", R.drawable.check_box_filled, R.drawable.check_box_outlined),
            new NamedIcon("check_circle", R.drawable.check_circle_filled, R.drawable.check_circle_outlined),
            new NamedIcon("close", R.drawable.close_filled, R.drawable.close_outlined),
            new NamedIcon("close_fullscreen", R.drawable.close_fullscreen_filled, R.drawable.close_fullscreen_outlined),
            new NamedIcon("cloud_done", R.drawable.cloud_done_filled, R.drawable.cloud_done_outlined),
            new NamedIcon("cloud_download", R.drawable.cloud_download_filled, R.drawable.cloud_download_outlined),
            new NamedIcon("cloud_off", R.drawable.cloud_off_filled, R.drawable.cloud_off_outlined),
            new NamedIcon("cloud_upload", R.drawable.cloud_upload_filled, R.drawable.cloud_upload_outlined),
            new NamedIcon("code", R.drawable.code_filled, R.drawable.code_outlined),
            new NamedIcon("colorize", R.drawable.colorize_filled, R.drawable.colorize_outlined),
            new NamedIcon("comment", R.drawable.comment_filled, R.drawable.comment_outlined),
            new NamedIcon("construction", R.drawable.construction_filled, R.drawable.construction_outlined),
            new NamedIcon("content_paste", R.drawable.content_paste_filled, R.drawable.content_paste_outlined),
            new NamedIcon("dash_line", R.drawable.dash_line_filled, R.drawable.dash_line_outlined),
            new NamedIcon("dash_scatter", R.drawable.dash_scatter_filled, R.drawable.dash_scatter_outlined),
            new NamedIcon("dash_table", R.drawable.dash_table_filled, R.drawable.dash_table_outlined),
            new NamedIcon("default_value", R.drawable.default_value_filled, R.drawable.default_value_outlined),
            new NamedIcon("delete", R.drawable.delete_filled, R.drawable.delete_outlined),
            new NamedIcon("description", R.drawable.description_filled, R.drawable.description_outlined),
            new NamedIcon("disc_arrow_down", R.drawable.disc_arrow_down_filled, R.drawable.disc_arrow_down_outlined),
            new NamedIcon("disc_arrow_up", R.drawable.disc_arrow_up_filled, R.drawable.disc_arrow_up_outlined),
            new NamedIcon("document_scanner", R.drawable.document_scanner_filled, R.drawable.document_scanner_outlined),
            new NamedIcon("drag_indicator", R.drawable.drag_indicator_filled, R.drawable.drag_indicator_outlined),
            new NamedIcon("edit", R.drawable.edit_filled, R.drawable.edit_outlined),
            new NamedIcon("edit_location_alt", R.drawable.edit_location_alt_filled, R.drawable.edit_location_alt_outlined),
            new NamedIcon("email", R.drawable.email_filled, R.drawable.email_outlined),
            new NamedIcon("emergency", R.drawable.emergency_filled, R.drawable.emergency_outlined),
            new NamedIcon("error_outline", R.drawable.error_outline_filled, R.drawable.error_outline_outlined),
            new NamedIcon("exposure", R.drawable.exposure_filled, R.drawable.exposure_outlined),
            new NamedIcon("file_copy", R.drawable.file_copy_filled, R.drawable.file_copy_outlined),
            new NamedIcon("file_download", R.drawable.file_download_filled, R.drawable.file_download_outlined),
            new NamedIcon("file_upload", R.drawable.file_upload_filled, R.drawable.file_upload_outlined),
            new NamedIcon("filter_alt", R.drawable.filter_alt_filled, R.drawable.filter_alt_outlined),
            new NamedIcon("format_align_left", R.drawable.format_align_left_filled, R.drawable.format_align_left_outlined),
            new NamedIcon("gesture", R.drawable.gesture_filled, R.drawable.gesture_outlined),
            new NamedIcon("help_outline", R.drawable.help_outline_filled, R.drawable.help_outline_outlined),
            new NamedIcon("home", R.drawable.home_filled, R.drawable.home_outlined),
            new NamedIcon("info", R.drawable.info_filled, R.drawable.info_outlined),
            new NamedIcon("insert_chart", R.drawable.insert_chart_filled, R.drawable.insert_chart_outlined),
            new NamedIcon("ios_share", R.drawable.ios_share_filled, R.drawable.ios_share_outlined),
            new NamedIcon("key", R.drawable.key_filled, R.drawable.key_outlined),
            new NamedIcon("keyboard_hide", R.drawable.keyboard_hide_filled, R.drawable.keyboard_hide_outlined),
            new NamedIcon("keyboard_voice", R.drawable.keyboard_voice_filled, R.drawable.keyboard_voice_outlined),
            new NamedIcon("language", R.drawable.language_filled, R.drawable.language_outlined),
            new NamedIcon("launch", R.drawable.launch_filled, R.drawable.launch_outlined),
            new NamedIcon("lightbulb", R.drawable.lightbulb_filled, R.drawable.lightbulb_outlined),
            new NamedIcon("link", R.drawable.link_filled, R.drawable.link_outlined),
            new NamedIcon("link_off", R.drawable.link_off_filled, R.drawable.link_off_outlined),
            new NamedIcon("list", R.drawable.list_filled, R.drawable.list_outlined),
            new NamedIcon("location_on", R.drawable.location_on_filled, R.drawable.location_on_outlined),
            new NamedIcon("lock", R.drawable.lock_filled, R.drawable.lock_outlined),
            new NamedIcon("login", R.drawable.login_filled, R.drawable.login_outlined),
            new NamedIcon("logout", R.drawable.logout_filled, R.drawable.logout_outlined),
            new NamedIcon("map", R.drawable.map_filled, R.drawable.map_outlined),
            new NamedIcon("menu", R.drawable.menu_filled, R.drawable.menu_outlined),
            new NamedIcon("more_horiz", R.drawable.more_horiz_filled, R.drawable.more_horiz_outlined),
            new NamedIcon("more_vert", R.drawable.more_vert_filled, R.drawable.more_vert_outlined),
            new NamedIcon("navigate_next", R.drawable.navigate_next_filled, R.drawable.navigate_next_outlined),
            new NamedIcon("notifications_none", R.drawable.notifications_none_filled, R.drawable.notifications_none_outlined),
            new NamedIcon("numbers", R.drawable.numbers_filled, R.drawable.numbers_outlined),
            new NamedIcon("offline_bolt", R.drawable.offline_bolt_filled, R.drawable.offline_bolt_outlined),
            new NamedIcon("open_in_full", R.drawable.open_in_full_filled, R.drawable.open_in_full_outlined),
            new NamedIcon("open_in_new", R.drawable.open_in_new_filled, R.drawable.open_in_new_outlined),
            new NamedIcon("palette", R.drawable.palette_filled, R.drawable.palette_outlined),
            new NamedIcon("panorama", R.drawable.panorama_filled, R.drawable.panorama_outlined),
            new NamedIcon("pause_circle", R.drawable.pause_circle_filled, R.drawable.pause_circle_outlined),
            new NamedIcon("people", R.drawable.people_filled, R.drawable.people_outlined),
            new NamedIcon("percent", R.drawable.percent_filled, R.drawable.percent_outlined),
            new NamedIcon("person", R.drawable.person_filled, R.drawable.person_outlined),
            new NamedIcon("person_add_alt", R.drawable.person_add_alt_filled, R.drawable.person_add_alt_outlined),
            new NamedIcon("phone", R.drawable.phone_filled, R.drawable.phone_outlined),
            new NamedIcon("phone_enabled", R.drawable.phone_enabled_filled, R.drawable.phone_enabled_outlined),
            new NamedIcon("phonelink_ring", R.drawable.phonelink_ring_filled, R.drawable.phonelink_ring_outlined),
            new NamedIcon("photo_library", R.drawable.photo_library_filled, R.drawable.photo_library_outlined),
            new NamedIcon("pie_chart", R.drawable.pie_chart_filled, R.drawable.pie_chart_outlined),
            new NamedIcon("post_add", R.drawable.post_add_filled, R.drawable.post_add_outlined),
            new NamedIcon("print", R.drawable.print_filled, R.drawable.print_outlined),
            new NamedIcon("qr_code_2", R.drawable.qr_code_2_filled, R.drawable.qr_code_2_outlined),
            new NamedIcon("question_mark", R.drawable.question_mark_filled, R.drawable.question_mark_outlined),
            new NamedIcon("radio_button_checked", R.drawable.radio_button_checked_filled, R.drawable.radio_button_checked_outlined),
            new NamedIcon("radio_button_unchecked", R.drawable.radio_button_unchecked_filled, R.drawable.radio_button_unchecked_outlined),
            new NamedIcon("refresh", R.drawable.refresh_filled, R.drawable.refresh_outlined),
            new NamedIcon("relationship", R.drawable.relationship_filled, R.drawable.relationship_outlined),
            new NamedIcon("report_problem", R.drawable.report_problem_filled, R.drawable.report_problem_outlined),
            new NamedIcon("schedule", R.drawable.schedule_filled, R.drawable.schedule_outlined),
            new NamedIcon("search", R.drawable.search_filled, R.drawable.search_outlined),
            new NamedIcon("settings", R.drawable.settings_filled, R.drawable.settings_outlined),
            new NamedIcon("share", R.drawable.share_filled, R.drawable.share_outlined),
            new NamedIcon("shortcut", R.drawable.shortcut_filled, R.drawable.shortcut_outlined),
            new NamedIcon("sort_19", R.drawable.sort_19_filled, R.drawable.sort_19_outlined),
            new NamedIcon("sort_by_alpha", R.drawable.sort_by_alpha_filled, R.drawable.sort_by_alpha_outlined),
            new NamedIcon("space_dashboard", R.drawable.space_dashboard_filled, R.drawable.space_dashboard_outlined),
            new NamedIcon("speed", R.drawable.speed_filled, R.drawable.speed_outlined),
            new NamedIcon("stop", R.drawable.stop_filled, R.drawable.stop_outlined),
            new NamedIcon("swap_vert", R.drawable.swap_vert_filled, R.drawable.swap_vert_outlined),
            new NamedIcon("switch_access_shortcut", R.drawable.switch_access_shortcut_filled, R.drawable.switch_access_shortcut_outlined),
            new NamedIcon("sync", R.drawable.sync_filled, R.drawable.sync_outlined),
            new NamedIcon("sync_problem", R.drawable.sync_problem_filled, R.drawable.sync_problem_outlined),
            new NamedIcon("text_fields", R.drawable.text_fields_filled, R.drawable.text_fields_outlined),
            new NamedIcon("text_snippet", R.drawable.text_snippet_filled, R.drawable.text_snippet_outlined),
            new NamedIcon("title", R.drawable.title_filled, R.drawable.title_outlined),
            new NamedIcon("undo", R.drawable.undo_filled, R.drawable.undo_outlined),
            new NamedIcon("view_carousel", R.drawable.view_carousel_filled, R.drawable.view_carousel_outlined),
            new NamedIcon("view_kanban", R.drawable.view_kanban_filled, R.drawable.view_kanban_outlined),
            new NamedIcon("view_timeline", R.drawable.view_timeline_filled, R.drawable.view_timeline_outlined),
            new NamedIcon("visibility_off", R.drawable.visibility_off_filled, R.drawable.visibility_off_outlined),
            new NamedIcon("warning_amber", R.drawable.warning_amber_filled, R.drawable.warning_amber_outlined)
    );

    /**
     * The constructor must not read allIcons. The static initialiser creates INSTANCE before it
     * assigns that field, so the field is still null while the constructor runs.
     */
    private Icons() {}

    /**
     * Returns the static list object itself, not a copy, so every call gets the same instance in
     * declaration order. It is also the source that toMap walks.
     */
    @NotNull
    public final List<NamedIcon> getAllIcons() {
        return allIcons;
    }

    /**
     * Builds a new map on each call in one pass over allIcons. Being a LinkedHashMap, the result
     * iterates in the list's alphabetical order, and each caller gets a map of its own, apart from
     * the shared list.
     */
    @NotNull
    public final Map<String, IconVariants> toMap() {
        // The list is seen through a raw Iterable, so the loop below gets plain Objects and must
        // cast each one back.
        Iterable icons = allIcons;
        // Pre-sizes the map so every entry fits without rehashing. collectionSizeOrDefault gives
        // the real size because a List is a Collection; the 10 is only used for other iterables.
        // mapCapacity divides by the default 0.75 load factor and adds one, and coerceAtLeast
        // keeps the result at 16 or more. For 130 icons: (int)(130 / 0.75 + 1) = 174, well above
        // 16.
        Map map = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(icons, 10)), 16));

        // Visits icons in list order. Each put of a new key appends it to the end of the
        // LinkedHashMap, which keeps the map ordered like the list.
        for (Object element : icons) {
            // The cast holds for the current list, since every element is built as a NamedIcon.
            NamedIcon icon = (NamedIcon) element;
            // Packs the key and a newly built IconVariants, filled id first and outlined id
            // second, into a Pair that the next line unpacks at once. The Pair is not kept. A new
            // IconVariants is made for each entry on each call.
            Pair pair = TuplesKt.to(icon.getName(), new IconVariants(icon.getFilled(), icon.getOutlined()));
            // With unique keys, each put inserts a new entry. Were a key repeated, put would
            // replace its value but leave the key where it first appeared.
            map.put(pair.getFirst(), pair.getSecond());
        }

        // The raw map is returned under the declared Map<String, IconVariants> type; with the
        // current list it holds 130 entries.
        return map;
    }

}
