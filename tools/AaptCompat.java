import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Copies AAR res/ folders, rewriting what only aapt2 accepts so that aapt (v1) compiles them.
 * Usage: java tools/AaptCompat.java <out-dir> <res-dir>...   prints the rewritten dirs, one a line, same order.
 *  - <id name="x"/>                      -> <item type="id" name="x"/>
 *  - <macro name="m">value</macro>       -> removed, every @macro/m replaced by its value (aapt2 4.1+ feature)
 *  - a repeated <attr> in one <declare-styleable> -> kept once
 *  - <attr name="android:x" format=".."/> in a styleable -> format dropped (v1 reads it as a redefinition)
 *  - <dimen name="x">30%</dimen>   -> <item type="dimen" format="fraction"> (v1: "Fraction types not allowed")
 *  - "@id/x" in layout/xml/... files -> "@+id/x" (v1 rejects forward references to ids declared later)
 *  - <attr name="android:lStar"/> (API 31) -> a local attr lStar (the API 29 framework-res lacks it;
 *    android-prep.sh renames the styleable index back to the name the library reads)
 */
public class AaptCompat {
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern ID = Pattern.compile("<id(\\s+name=\"[^\"]+\")\\s*(/>|>\\s*</id>)");
  static final Pattern ANDROID_ATTR_FORMAT1 = Pattern.compile("(<attr)\\s+format=\"[^\"]*\"(?=\\s+name=\"android:)");
  static final Pattern ANDROID_ATTR_FORMAT2 = Pattern.compile("(?<=<attr name=\"android:[A-Za-z0-9_]{1,80}\")\\s+format=\"[^\"]*\"");
  static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ATTR = Pattern.compile("<attr\\s+name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

  public static void main(String[] args) throws IOException {
    Path out = Paths.get(args[0]);
    List<Path> dirs = Arrays.stream(args).skip(1).map(Paths::get).collect(Collectors.toList());
    Map<String, String> macros = new HashMap<>();
    for (Path d : dirs) for (Path f : files(d)) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
    }
    int i = 0;
    for (Path d : dirs) {
      Path o = out.resolve(String.format("%03d-%s", i++, d.getParent().getFileName()));
      for (Path f : files(d)) {
        Path t = o.resolve(d.relativize(f).toString());
        Files.createDirectories(t.getParent());
        if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
        String s = Files.readString(f), orig = s;
        if (f.getParent().getFileName().toString().startsWith("values")) {
          s = MACRO.matcher(s).replaceAll("");
          s = ID.matcher(s).replaceAll("<item type=\"id\"$1/>");
          s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"lStar\" format=\"float\"/>");
          s = dedupeStyleables(s);
          s = ANDROID_ATTR_FORMAT1.matcher(s).replaceAll("$1");
          s = ANDROID_ATTR_FORMAT2.matcher(s).replaceAll("");
          s = DIMEN_FRACTION.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        } else {
          s = s.replace("\"@id/", "\"@+id/");
        }
        if (s.contains("@macro/")) s = expand(s, macros);
        if (s.equals(orig)) Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); else Files.writeString(t, s);
      }
      System.out.println(o.toAbsolutePath());
    }
  }

  static String expand(String s, Map<String, String> macros) {
    for (int n = 0; n < 10 && s.contains("@macro/"); n++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
      StringBuilder b = new StringBuilder();
      while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
      m.appendTail(b);
      s = b.toString();
    }
    return s;
  }

  static String dedupeStyleables(String s) {
    Matcher m = STYLEABLE.matcher(s);
    StringBuilder b = new StringBuilder();
    while (m.find()) {
      Set<String> seen = new HashSet<>();
      Matcher a = ATTR.matcher(m.group(2));
      StringBuilder body = new StringBuilder();
      while (a.find()) a.appendReplacement(body, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
      a.appendTail(body);
      m.appendReplacement(b, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
    }
    m.appendTail(b);
    return b.toString();
  }

  static List<Path> files(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
  }
}
