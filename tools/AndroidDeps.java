import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Resolves Android (AAR) libraries the way Gradle would, using Maven only as a POM/file fetcher.
 *
 * Why: many AndroidX POMs name their AAR dependencies without <type>aar</type> (Maven then looks for a
 * .jar that does not exist), others with it; Maven keys conflicts by type too, so the same library can
 * come in twice at two versions; and Maven never puts an .aar on the class path.
 *
 * What it does (run with: java tools/AndroidDeps.java <project dir>):
 *  1. reads android-deps.txt (group:artifact:version[:test]),
 *  2. asks maven-dependency-plugin:tree -Dverbose (POMs only, no artifact downloads) for the whole graph,
 *     takes the HIGHEST version of every group:artifact (Gradle's rule), pins it and repeats until stable,
 *  3. downloads the chosen artifacts (AARs as aar, the rest as jar) in one flat Maven call,
 *  4. writes, into the local Maven repository, the AAR's classes.jar (+ libs/*.jar) as classifier
 *     "classes" of the same coordinates, and two aggregator POMs:
 *       local.android:android-libs:1 (pom)       - everything compile scope
 *       local.android:android-test-libs:1 (pom)  - what only the test lines need
 *     each listing its artifacts with all transitive deps excluded (versions are already decided),
 *     ("exclude <group>[:<artifact>]" lines leave pre-AndroidX leftovers out of the graph),
 *  5. writes build/android/aars.txt: "<aar-dir>\t<package>\t<has-R>" in priority order for aapt.
 */
public class AndroidDeps {
  static final Pattern NODE = Pattern.compile(
      "([A-Za-z0-9_.\\-]+):([A-Za-z0-9_.\\-]+):([a-z\\-]+)(?::([A-Za-z0-9_.\\-]+))?:([^:\\s()\\[\\]]+):(compile|runtime|test|provided|system)");
  static final Pattern CONFLICT = Pattern.compile(
      "([A-Za-z0-9_.\\-]+):([A-Za-z0-9_.\\-]+):(jar|aar|bundle):(\\[[^\\]]*\\]|[^\\s,\\[\\]]+)");
  static final Pattern FROM = Pattern.compile("(?:managed from|omitted for conflict with) \\[?([^\\];)\\s,]+)\\]?");

  public static void main(String[] args) throws Exception {
    Path root = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
    Path b = root.resolve("build/android");
    Path repo = Paths.get(System.getenv().getOrDefault("M2_REPO", System.getProperty("user.home") + "/.m2/repository"));
    String mvn = System.getenv().getOrDefault("MVN", "mvn");

    List<String[]> roots = new ArrayList<>();
    List<String> align = new ArrayList<>();
    List<String> exclude = new ArrayList<>();
    for (String line : Files.readAllLines(root.resolve(System.getenv().getOrDefault("ANDROID_DEPS", "android-deps.txt")))) {
      line = line.replaceAll("#.*", "").trim();
      if (line.isEmpty()) continue;
      if (line.startsWith("align ")) { align.add(line.substring(6).trim()); continue; }
      if (line.startsWith("exclude ")) { exclude.add(line.substring(8).trim()); continue; }
      String[] p = line.split(":");
      roots.add(new String[] {p[0], p[1], p[2], p.length > 3 ? p[3] : "compile"});
    }
    // explicit versions in android-deps.txt are forced (like Gradle's strictly / Maven's dependencyManagement)
    Map<String, String> forced = new LinkedHashMap<>();
    for (String[] r : roots) forced.put(r[0] + ":" + r[1], r[2]);

    Map<String, String> pins = new TreeMap<>(forced);
    Map<String, String> scope = new HashMap<>();
    List<String> order = new ArrayList<>();
    for (int iter = 0; ; iter++) {
      if (iter == 8) throw new IllegalStateException("versions did not settle");
      Path dir = b.resolve("resolve");
      Files.createDirectories(dir);
      Files.writeString(dir.resolve("pom.xml"), pom("local.android", "resolve", roots, pins, null, false));
      Path tree = dir.resolve("tree.txt");
      String out = runCapture(dir, mvn, "-B", "-q", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree", "-Dverbose",
          "-DoutputFile=" + tree);
      if (out != null) {
        // exact-version ranges that disagree ([2.6.1] vs [2.8.7], Gradle constraints turned into POM ranges):
        // pin the highest one named in the message and try again
        // "No versions available for g:a:jar:[1.7.8] within specified range": the registry's
        // maven-metadata.xml may list only some versions; pinning the exact version avoids the range lookup
        int i = out.indexOf("Could not resolve version conflict among");
        if (i < 0) i = out.indexOf("No versions available for");
        if (i < 0) { System.err.println(out); throw new IllegalStateException("dependency:tree failed"); }
        Matcher m = CONFLICT.matcher(out.substring(i));
        Map<String, String> next = new TreeMap<>(pins);
        while (m.find()) {
          String ga = m.group(1) + ":" + m.group(2);
          for (String v : m.group(4).replaceAll("[\\[\\]()]", "").split(","))
            if (!v.isBlank() && !forced.containsKey(ga)) next.merge(ga, v.trim(), (a, c) -> cmp(a, c) >= 0 ? a : c);
        }
        if (next.equals(pins)) { System.err.println(out); throw new IllegalStateException("unresolvable conflict"); }
        pins = next;
        continue;
      }
      Map<String, String> next = new TreeMap<>();
      scope.clear();
      order.clear();
      for (String line : Files.readAllLines(tree)) {
        Matcher m = NODE.matcher(line);
        if (!m.find()) continue;
        String ga = m.group(1) + ":" + m.group(2);
        if (ga.equals("local.android:resolve")) continue;
        if (m.group(3).equals("pom")) continue;
        if (exclude.stream().anyMatch(x -> ga.equals(x) || ga.startsWith(x + ":"))) continue;
        if (!order.contains(ga)) order.add(ga);
        List<String> versions = new ArrayList<>(List.of(m.group(5)));
        Matcher f = FROM.matcher(line.substring(m.end()));
        while (f.find()) versions.add(f.group(1));
        for (String v : versions) next.merge(ga, v, (a, c) -> cmp(a, c) >= 0 ? a : c);
        String s = m.group(6).equals("test") ? "test" : "compile";
        scope.merge(ga, s, (a, c) -> a.equals("compile") || c.equals("compile") ? "compile" : "test");
      }
      // Gradle metadata makes some AndroidX groups move together (constraints); POMs don't say so:
      // "align <groupId>" lines give every artifact of that group the group's highest version
      for (String g : align) {
        String max = null;
        for (Map.Entry<String, String> e : next.entrySet())
          if (e.getKey().startsWith(g + ":") && (max == null || cmp(e.getValue(), max) > 0)) max = e.getValue();
        for (Map.Entry<String, String> e : next.entrySet()) if (e.getKey().startsWith(g + ":")) e.setValue(max);
      }
      next.putAll(forced);
      if (next.equals(pins)) break;
      pins = next;
    }

    // packaging from the POMs that tree already downloaded
    Map<String, String> type = new LinkedHashMap<>();
    for (String ga : order) {
      String[] p = ga.split(":");
      Path pomFile = repo.resolve(p[0].replace('.', '/')).resolve(p[1]).resolve(pins.get(ga)).resolve(p[1] + "-" + pins.get(ga) + ".pom");
      String packaging = "jar";
      if (Files.exists(pomFile)) {
        Matcher m = Pattern.compile("<packaging>\\s*([^<\\s]+)\\s*</packaging>").matcher(Files.readString(pomFile));
        if (m.find()) packaging = m.group(1);
      }
      if (packaging.equals("pom")) continue;
      type.put(ga, packaging.equals("aar") ? "aar" : "jar");
    }

    // one flat download of exactly these artifacts
    Path fetch = b.resolve("fetch");
    Files.createDirectories(fetch);
    List<String[]> flat = new ArrayList<>();
    for (String ga : type.keySet()) {
      String[] p = ga.split(":");
      flat.add(new String[] {p[0], p[1], pins.get(ga), "compile", type.get(ga)});
    }
    Files.writeString(fetch.resolve("pom.xml"), pom("local.android", "fetch", flat, Map.of(), null, true));
    run(fetch, mvn, "-B", "-q", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve");

    // unpack AARs, write classes twins and aggregator POMs
    List<String[]> libs = new ArrayList<>(), testLibs = new ArrayList<>();
    StringBuilder aars = new StringBuilder();
    Path aarRoot = b.resolve("aar");
    for (String ga : type.keySet()) {
      String[] p = ga.split(":");
      String v = pins.get(ga);
      Path gav = repo.resolve(p[0].replace('.', '/')).resolve(p[1]).resolve(v);
      String classifier = null;
      if (type.get(ga).equals("aar")) {
        Path aar = gav.resolve(p[1] + "-" + v + ".aar");
        Path out = aarRoot.resolve(p[0] + "_" + p[1] + "-" + v);
        unzip(aar, out);
        Path twin = gav.resolve(p[1] + "-" + v + "-classes.jar");
        mergeJars(out, twin);
        classifier = "classes";
        String pkg = "";
        Path manifest = out.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
          Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
          if (m.find()) pkg = m.group(1);
        }
        Path rtxt = out.resolve("R.txt");
        boolean hasR = Files.exists(rtxt) && Files.size(rtxt) > 0;
        aars.append(out).append('\t').append(pkg).append('\t').append(hasR).append('\n');
      }
      String[] dep = {p[0], p[1], v, "compile", "jar", classifier};
      (scope.getOrDefault(ga, "compile").equals("test") ? testLibs : libs).add(dep);
    }
    Files.writeString(b.resolve("aars.txt"), aars.toString());
    writeAggregator(repo, "android-libs", libs);
    writeAggregator(repo, "android-test-libs", testLibs);
    System.out.println("android-deps: " + type.size() + " artifacts (" + aars.toString().lines().count() + " AARs), "
        + testLibs.size() + " test-only");
    try (PrintWriter w = new PrintWriter(Files.newBufferedWriter(b.resolve("resolved.txt")))) {
      for (String ga : type.keySet()) w.println(ga + ":" + pins.get(ga) + ":" + type.get(ga) + ":" + scope.get(ga));
    }
  }

  static void writeAggregator(Path repo, String id, List<String[]> deps) throws IOException {
    Path d = repo.resolve("local/android").resolve(id).resolve("1");
    Files.createDirectories(d);
    Files.writeString(d.resolve(id + "-1.pom"), pom("local.android", id, deps, Map.of(), "pom", true));
  }

  static String pom(String g, String a, List<String[]> deps, Map<String, String> pins, String packaging, boolean noTransitive) {
    StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<project xmlns=\"http://maven.apache.org/POM/4.0.0\">\n"
        + "  <modelVersion>4.0.0</modelVersion>\n  <groupId>" + g + "</groupId>\n  <artifactId>" + a + "</artifactId>\n  <version>1</version>\n"
        + "  <packaging>" + (packaging == null ? "pom" : packaging) + "</packaging>\n");
    if (!pins.isEmpty()) {
      s.append("  <dependencyManagement><dependencies>\n");
      for (Map.Entry<String, String> e : pins.entrySet()) {
        String[] p = e.getKey().split(":");
        for (String t : new String[] {"jar", "aar"})
          s.append("    <dependency><groupId>").append(p[0]).append("</groupId><artifactId>").append(p[1])
              .append("</artifactId><version>").append(e.getValue()).append("</version><type>").append(t).append("</type></dependency>\n");
      }
      s.append("  </dependencies></dependencyManagement>\n");
    }
    s.append("  <dependencies>\n");
    for (String[] d : deps) {
      s.append("    <dependency><groupId>").append(d[0]).append("</groupId><artifactId>").append(d[1])
          .append("</artifactId><version>").append(d[2]).append("</version>");
      if (d.length > 4 && d[4] != null) s.append("<type>").append(d[4]).append("</type>");
      if (d.length > 5 && d[5] != null) s.append("<classifier>").append(d[5]).append("</classifier>");
      if (!d[3].equals("compile")) s.append("<scope>").append(d[3]).append("</scope>");
      if (noTransitive) s.append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>");
      s.append("</dependency>\n");
    }
    return s.append("  </dependencies>\n</project>\n").toString();
  }

  static void unzip(Path zip, Path out) throws IOException {
    deleteTree(out);
    Files.createDirectories(out);
    try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(Files.newInputStream(zip))) {
      for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (!(n.equals("classes.jar") || n.startsWith("libs/") || n.startsWith("res/") || n.equals("AndroidManifest.xml")
            || n.equals("R.txt") || n.startsWith("assets/"))) continue;
        Path t = out.resolve(n).normalize();
        if (!t.startsWith(out)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** classes.jar plus libs/*.jar of one AAR into one jar (later entries of the same name are skipped). */
  static void mergeJars(Path aarDir, Path target) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    if (Files.isDirectory(aarDir.resolve("libs")))
      try (Stream<Path> s = Files.list(aarDir.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add); }
    Set<String> seen = new HashSet<>();
    Path tmp = Files.createTempFile(target.getParent(), target.getFileName().toString(), ".tmp"); // one per run: preps may run side by side
    try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(Files.newOutputStream(tmp))) {
      for (Path j : jars)
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(Files.newInputStream(j))) {
          for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (!seen.add(e.getName())) continue;
            out.putNextEntry(new java.util.zip.ZipEntry(e.getName()));
            in.transferTo(out);
            out.closeEntry();
          }
        }
    }
    Files.move(tmp, target, StandardCopyOption.REPLACE_EXISTING);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }

  static void run(Path dir, String... cmd) throws IOException, InterruptedException {
    Process pr = new ProcessBuilder(cmd).directory(dir.toFile()).inheritIO().start();
    if (pr.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
  }

  /** null on success, else the output */
  static String runCapture(Path dir, String... cmd) throws IOException, InterruptedException {
    Process pr = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
    String out = new String(pr.getInputStream().readAllBytes());
    return pr.waitFor() == 0 ? null : out;
  }

  /** Maven-like version order, enough for AndroidX: numbers numerically; alpha < beta < rc < release. */
  static int cmp(String a, String b) {
    String[] x = a.split("[.\\-]"), y = b.split("[.\\-]");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      String p = i < x.length ? x[i] : null, q = i < y.length ? y[i] : null;
      int c = part(p) - part(q);
      if (c != 0) return c;
      if (p != null && q != null && p.matches("\\d+") && q.matches("\\d+")) {
        c = new java.math.BigInteger(p).compareTo(new java.math.BigInteger(q));
        if (c != 0) return c;
      } else if (p != null && q != null && !p.equals(q)) {
        return p.compareTo(q);
      }
    }
    return 0;
  }

  static int part(String s) {  // rank of a version part: qualifiers < missing (release) < numbers
    if (s == null) return 2;
    if (s.matches("\\d+")) return 3;
    String l = s.toLowerCase();
    if (l.startsWith("alpha") || l.startsWith("beta") || l.startsWith("rc") || l.startsWith("dev") || l.startsWith("snapshot")) return 1;
    return 2;
  }
}
