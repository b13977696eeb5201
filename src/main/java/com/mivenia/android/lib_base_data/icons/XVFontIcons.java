/*
 * Maps each glyph of a bundled icon font to its character code and builds colored,
 * action-bar-sized Iconify drawables from them. getIcon and prefetchIcons fill one static cache
 * keyed by icon, and both lock on that map, so a prefetch on its own thread and lookups from other
 * threads take turns per icon. getBlackIcon and getMenuIcon only choose a color and hand off to
 * getIcon. Several constants share a character and so draw the same glyph under different names.
 */
package com.mivenia.android.lib_base_data.icons;

import androidx.annotation.ColorInt;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconDrawable;
import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.R;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

/**
 * Implements Iconify's Icon so the font module can list values() as its characters and text can
 * name constants by key().
 */
public enum XVFontIcons implements Icon {
    search('#'),
    userAdd('-'),
    helpCircled('1'),
    block('2'),
    check('8'),
    /**
     * Constants that share one character, such as leftOpen, arrowLeft, left and leftAngle, are
     * aliases for the same glyph.
     */
    leftOpen('='),
    arrowLeft('='),
    left('='),
    leftAngle('='),
    help('@'),
    helpBubble('@'),
    attention('B'),
    infoCircled('C'),
    notification('I'),
    home('J'),
    comment('K'),
    docAlt('M'),
    form('M'),
    dash('N'),
    edit('P'),
    pencil('P'),
    logout('Q'),
    sync('R'),
    filter('T'),
    downDir('W'),
    arrowDown('W'),
    user('X'),
    pipette('Z'),
    rightOpen('['),
    arrowRight('['),
    right('['),
    rightAngle('['),
    upDir('_'),
    arrowUp('_'),
    back('b'),
    clipboard('c'),
    forward('f'),
    gear('g'),
    inputChecked('i'),
    addForm('k'),
    login('l'),
    menuVert('m'),
    docs('n'),
    forms('n'),
    table('o'),
    spin('u'),
    wrench('w'),
    trash('y'),
    chartBar('z'),
    users('{'),
    admin('|'),
    calendar('\ue602'),
    relationship('\ue603'),
    /**
     * Upper case because import is a reserved word in Java; its key() and getIconTextFor token are
     * therefore IMPORT.
     */
    IMPORT('\ue605'),
    clock('\ue607'),
    link('\ue608'),
    number1('\ue60a'),
    number2('\ue60b'),
    number3('\ue60c'),
    number4('\ue60d'),
    number5('\ue60e'),
    number6('\ue60f'),
    number7('\ue610'),
    number8('\ue611'),
    number9('\ue612'),
    number0('\ue613'),
    menu('\ue614'),
    close('\ue615'),
    closeCircle('\ue616'),
    warning('\ue618'),
    lock('\ue61a'),
    starEmpty('\ue61b'),
    email2('\ue61c'),
    email('\ue61d'),
    globe('\ue61e'),
    plus('\ue61f'),
    add('\ue61f'),
    sum('\ue61f'),
    shuffle('\ue620'),
    location('\ue621'),
    map('\ue622'),
    star('\ue623'),
    phone('\ue624'),
    sortNumericDesc('\ue625'),
    sortNumericAsc('\ue626'),
    sortAlphaDesc('\ue627'),
    sortAlphaAsc('\ue628'),
    export('\ue631'),
    shareIos('\ue639'),
    shareAndroid('\ue63a'),
    refresh('\ue63b'),
    signature('\ue63c'),
    offline('\ue63d'),
    camera('\ue63e'),
    album('\ue63f'),
    views('\ue640'),
    piechart('\ue641'),
    linechart('\ue642'),
    scatter('\ue643'),
    barchart('\ue644'),
    barcode('\ue645'),
    externalLink('\ue646'),
    folder('\ue804'),
    nextpage('\ue806'),
    microphone('\ue807'),
    move('\ue808'),
    application('\ue809'),
    barcodeGeneration('\ue900'),
    connect('\ue901'),
    listView('\ue902'),
    erdView('\ue903'),
    terrain('\ue904'),
    satellite('\ue905'),
    numFormatted('\ue906'),
    numFormat('\ue906'),
    unique('\ue907'),
    flows('\ue908'),
    asterisk('\ue909'),
    cloudDownload('\ue90a'),
    cloudOffOutline('\ue90b'),
    placeholder('\ue90c'),
    discLeft('\ue90d'),
    discUp('\ue90e'),
    discDown('\ue90f'),
    discRight('\ue910'),
    directions('\ue911'),
    hideKeyboard('\ue912'),
    sortAz1('\ue913'),
    sortAz2('\ue914'),
    sortAz3('\ue915'),
    sortZa1('\ue916'),
    sortZa2('\ue917'),
    sortZa3('\ue918'),
    sort191('\ue919'),
    sort192('\ue91a'),
    sort193('\ue91b'),
    sort911('\ue91c'),
    sort912('\ue91d'),
    sort913('\ue91e'),
    play('\ue91f'),
    pause('\ue920'),
    stop('\ue921'),
    record('\ue922'),
    draw('\ue923'),
    triggered('\ue924'),
    calculated('\ue925'),
    resize('\ue926'),
    print('\ue927'),
    nfc('\ue928'),
    palette('\ue929'),
    radioOff('\ue92a'),
    radioOn('\ue92b'),
    shortcut('\ue92c'),
    visibility('\ue92d'),
    defaultValueThick('\ue92e'),
    defaultValue('\ue92f'),
    cloudSync('\ue930'),
    cloudUpload('\ue931'),
    syncAlert('\ue932'),
    deleteConnection('\ue933'),
    calendarClock('\ue934'),
    chartTimeline('\ue935'),
    pivotTable('\ue936'),
    dragIndicator('\ue937'),
    cloudPending('\ue938'),
    circleCheck('\ue939'),
    dollarSign('\ue93f'),
    percent('\ue940'),
    textFile('\ue941'),
    filePicture('\ue942'),
    text('\ue943'),
    dropbox('\ue944'),
    box('\ue945'),
    lockSolid('\ue946'),
    dashTable('\ue947'),
    dashIframe('\ue948'),
    dashBar('\ue949'),
    dashScatter('\ue94a'),
    dashHBar('\ue94b'),
    dashPie('\ue94c'),
    dashLine('\ue94d'),
    dashLineFill('\ue94e'),
    dashMap('\ue94f'),
    changelog('\ue950'),
    trashSolid('\ue951'),
    demote('\ue952'),
    promote('\ue953'),
    hideAddRecord('\ue954'),
    create('\ue955'),
    barcodeInvalid('\ue963'),
    chartBubble('\ue974'),
    chartCombo('\ue975'),
    chartPareto('\ue976'),
    chartScatter('\ue977'),
    lanesOutline('\ue978'),
    multiselect('\ue978'),
    lanes('\ue979'),
    chartArea('\ue97a'),
    chartBarHorizontal('\ue97b'),
    iframe('\ue97d'),
    iframeThin('\ue97e'),
    formThin('\ue97f'),
    dashForm('\ue97f'),
    formMedium('\ue980'),
    dashboardMedium('\ue981'),
    gridThin('\ue982'),
    meter('\ue9a6'),
    road('\ue9b1'),
    menu2('\ue9bd'),
    dropdown('\ue9bf'),
    cloudCheck('\ue9c4'),
    paragraphLeft('\uea77');

    /**
     * Keyed by icon only, not by color, so the first drawable made for an icon is the one reused
     * afterwards; every read and write synchronizes on this map.
     */
    private static final Map<XVFontIcons, IconDrawable> iconCache = new HashMap<>();
    /**
     * Glyph code given by each constant and returned by character(); Iconify draws this character
     * from the font.
     */
    char character;

    private XVFontIcons(char character) {
        this.character = character;
    }

    /**
     * On a miss builds a drawable from the application context, colors it, sizes it for the action
     * bar and caches it; on a hit returns the cached one passed through color(color), so the
     * requested color is reapplied but the sizing comes from the first call.
     */
    @JvmStatic
    public static IconDrawable getIcon(XVFontIcons icon, @ColorInt int color) {
        // Locking the whole check-then-put keeps two threads from both missing and caching
        // separate drawables for one icon.
        synchronized (iconCache) {
            if (iconCache.containsKey(icon)) {
                return iconCache.get(icon).color(color);
            } else {
                IconDrawable baseDrawable = new IconDrawable(BaseDataApplication.Companion.getAppContext(), icon);
                IconDrawable coloredDrawable = baseDrawable.color(color);
                IconDrawable drawable = coloredDrawable.actionBarSize();
                iconCache.put(icon, drawable);
                return drawable;
            }
        }
    }

    // Fills the cache for all icons on a background thread.
    public static void prefetchIcons(@ColorInt int color) {
        // Each call starts a new thread and returns at once; the lock is taken per icon rather
        // than around the loop, so getIcon calls can run between icons.
        new Thread(() -> {
            for (XVFontIcons icon : XVFontIcons.values()) {
                synchronized (iconCache) {
                    // Icons already cached, for instance by getIcon with another color, are left
                    // as they are and not recolored.
                    if (!iconCache.containsKey(icon)) {
                        IconDrawable drawable = new IconDrawable(BaseDataApplication.Companion.getAppContext(), icon);
                        iconCache.put(icon, drawable.color(color).actionBarSize());
                    }
                }
            }
        }).start();
    }

    @JvmStatic
    public static IconDrawable getBlackIcon(XVFontIcons icon) {
        // Resolves the black color resource through the application context on every call before
        // delegating.
        int color = BaseDataApplication.Companion.getAppContext().getResources().getColor(R.color.black);
        return getIcon(icon, color);
    }

    @JvmStatic
    public static String getIconTextFor(XVFontIcons icon) {
        // Produces Iconify's inline token, e.g. search gives {search}; it uses name(), which
        // equals key() for every constant here since none contains an underscore.
        return String.format("{%s}", icon.name());
    }

    @JvmStatic
    public static IconDrawable getMenuIcon(XVFontIcons icon) {
        // Reads the menu color from the AccountThemeConfig singleton at call time, so a changed
        // menu color is used on the next call.
        int color = AccountThemeConfig.getInstance().getMenuColor();
        return getIcon(icon, color);
    }

    private void testIfPythonIsOverwritingMe() {
    }

    @Override
    public char character() {
        return this.character;
    }

    @Override
    public String key() {
        // Iconify matches tokens against this key; an underscore in a name would become a hyphen.
        return this.name().replace('_', '-');
    }
}
