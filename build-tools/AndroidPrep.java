// Android resource/class preparation for a plain-Maven Android build (run by exec-maven-plugin as a
// JDK single-file program: `java build-tools/AndroidPrep.java key=value ...`). No dependencies.
//
// Resources are linked with Debian's aapt2 (package `aapt`, 2.19-debian = Android 10) against Debian's
// framework-res.apk (package `android-framework-res`, API 29), so the build runs on x86_64 and Arm alike.
//
// Steps (all inputs come from the pom; see RECIPE.md and RECIPE-DEBIAN.md):
//   1. explode every AAR listed in aars.main / aars.test (files written by dependency:build-classpath)
//      into work/aar/<name>/ (res, assets, AndroidManifest.xml, R.txt, classes.jar, libs/*.jar)
//   2. copy the classes of classes.jar + libs/*.jar of main AARs into `classes` (target/classes) and of
//      test-only AARs (androidx.test:monitor, ...) into `test.classes` (target/test-classes)
//   3. adapt each AAR's res to what aapt2 2.19 + an API-29 framework can read (prepareRes: inline
//      <macro>s, drop -vNN dirs with NN > 29, drop styleable android: attrs the framework lacks),
//      aapt2 compile (app res + each AAR's res) and aapt2 link against framework-res.apk into
//      work/resources.ap_ (+ work/R.txt, the full symbol table)
//   4. work/R-final.txt = R.txt with the styleables as an API-35 build has them: the android: attrs
//      removed in step 3 put back with their ids from android-all's android.R$attr, sorted by id
//   5. library R classes: for every AAR with a non-empty R.txt, write <package>.R with ONLY that
//      library's symbols and the FINAL ids (what AGP does), compile them with the in-process javac
//      into `classes`.  No R is generated for the app's own packages (they are committed).
//   6. the committed R.java files (every R.java under committed.r.root) pin their ids through aapt2
//      --stable-ids (step 3); each of their ids that the table holds must match it: mismatch = build error.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

public class AndroidPrep {
  static final Map<String, String> opt = new LinkedHashMap<>();

  public static void main(String[] args) throws Exception {
    for (String s : args) {
      int i = s.indexOf('=');
      if (i > 0) opt.put(s.substring(0, i), s.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    Path work = path("work");
    Files.createDirectories(work);

    List<Path> mainAars = readList(path("aars.main"));
    List<Path> testAars = new ArrayList<>(readList(path("aars.test")));
    testAars.removeAll(mainAars);

    Path aapt2 = path("aapt2"), frameworkRes = path("framework.res");
    for (Path p : List.of(aapt2, frameworkRes))
      if (!Files.exists(p)) throw new IllegalStateException(p + " is missing: apt-get install aapt android-framework-res");
    Framework fw = Framework.read(aapt2, frameworkRes, work);

    List<Aar> aars = explode(mainAars, work.resolve("aar"));
    List<Aar> tAars = explode(testAars, work.resolve("aar-test"));

    int nMain = copyClassesOnce(aars, path("classes"));
    int nTest = copyClassesOnce(tAars, path("test.classes"));
    log("classes: %s from %d main AARs -> %s; %s from %d test AARs -> %s",
        nMain == 0 ? "up to date" : nMain + " entries", aars.size(), path("classes"),
        nTest == 0 ? "up to date" : nTest + " entries", tAars.size(), path("test.classes"));

    List<Path> committedR = committedR();
    writeStableIds(committedR, work.resolve("stable-ids.txt"));
    Map<String, Set<String>> removedAttrs = link(aapt2, fw, aars, work);

    checkUniqueIds(readSymbols(work.resolve("R.txt")));
    Map<String, List<String>> children = new HashMap<>();
    Map<String, String> table = finalSymbols(work.resolve("R.txt"), removedAttrs, path("android.jar"),
        work.resolve("R-final.txt"), children);
    Set<String> appPackages = new HashSet<>(Arrays.asList(opt.getOrDefault("app.packages", "").split(",")));
    for (Path r : committedR) appPackages.add(packageOf(r));
    generateLibraryR(aars, table, children, appPackages, work.resolve("r-src"), path("classes"));

    if (!committedR.isEmpty())
      checkCommittedR(committedR.stream().map(Path::toString).collect(Collectors.joining(",")), table);
    log("done in %d ms", System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------------------------------------
  record Aar(String name, Path file, Path dir) {
    Path res() { return dir.resolve("res"); }
    Path rtxt() { return dir.resolve("R.txt"); }
    String pkg() throws IOException {
      Path m = dir.resolve("AndroidManifest.xml");
      if (!Files.exists(m)) return null;
      Matcher mm = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
      return mm.find() ? mm.group(1) : null;
    }
    boolean hasRes() throws IOException {
      if (!Files.isDirectory(res())) return false;
      try (Stream<Path> s = Files.walk(res())) { return s.anyMatch(Files::isRegularFile); }
    }
  }

  static List<Aar> explode(List<Path> files, Path outRoot) throws IOException {
    List<Aar> out = new ArrayList<>();
    Set<String> names = new HashSet<>();
    for (Path f : files) {
      String name = f.getFileName().toString().replaceFirst("\\.aar$", "");
      String n = name;
      for (int i = 2; !names.add(n); i++) n = name + "~" + i;
      Path dir = outRoot.resolve(n);
      Path stamp = dir.resolve(".stamp");
      String sig = f + "|" + Files.size(f) + "|" + Files.getLastModifiedTime(f).toMillis();
      if (!(Files.exists(stamp) && Files.readString(stamp).equals(sig))) {
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(f)))) {
          for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String en = e.getName();
            if (e.isDirectory()) continue;
            boolean want = en.startsWith("res/") || en.startsWith("assets/") || en.equals("AndroidManifest.xml")
                || en.equals("R.txt") || en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"));
            if (!want) continue;
            Path t = dir.resolve(en).normalize();
            if (!t.startsWith(dir)) throw new IOException("bad zip entry " + en + " in " + f);
            Files.createDirectories(t.getParent());
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
          }
        }
        Files.writeString(stamp, sig);
      }
      out.add(new Aar(n, f, dir));
    }
    return out;
  }

  // the stamp lives INSIDE the classes dir: `rm -rf target/classes` (or mvn clean) re-copies
  static int copyClassesOnce(List<Aar> aars, Path dest) throws IOException {
    StringBuilder sig = new StringBuilder();
    for (Aar a : aars) sig.append(Files.readString(a.dir().resolve(".stamp"))).append('\n');
    Path stamp = dest.resolve("META-INF/aar-classes.stamp");
    if (Files.exists(stamp) && Files.readString(stamp).contentEquals(sig)) return 0;
    int n = copyClasses(aars, dest);
    Files.createDirectories(stamp.getParent());
    Files.writeString(stamp, sig);
    return n;
  }

  static int copyClasses(List<Aar> aars, Path dest) throws IOException {
    Files.createDirectories(dest);
    int count = 0;
    for (Aar a : aars) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(a.dir().resolve("classes.jar"))) jars.add(a.dir().resolve("classes.jar"));
      Path libs = a.dir().resolve("libs");
      if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
      for (Path jar : jars) {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
          for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String en = e.getName();
            if (e.isDirectory() || en.equals("META-INF/MANIFEST.MF") || en.endsWith("module-info.class")
                || en.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path t = dest.resolve(en).normalize();
            if (!t.startsWith(dest)) throw new IOException("bad zip entry " + en + " in " + jar);
            Files.createDirectories(t.getParent());
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            count++;
          }
        }
      }
    }
    return count;
  }

  // ---------------------------------------------------------------------------------------------
  // The -I framework: its API level and public attr names, from `aapt2 dump` (cached, ~1 s).
  record Framework(Path apk, int api, Set<String> attrs) {
    static Framework read(Path aapt2, Path apk, Path work) throws Exception {
      String sig = aapt2 + "|" + Files.size(aapt2) + "|" + apk + "|" + Files.size(apk) + "|" + Files.getLastModifiedTime(apk);
      Path cache = work.resolve("framework.txt");
      List<String> c = Files.exists(cache) ? Files.readAllLines(cache) : List.of();
      if (c.size() < 2 || !c.get(0).equals(sig)) {
        Matcher v = Pattern.compile("sdkVersion:'(\\d+)'").matcher(run(List.of(aapt2.toString(), "dump", "badging", apk.toString())));
        if (!v.find()) throw new IllegalStateException("no sdkVersion in `aapt2 dump badging " + apk + "`");
        // "    resource 0x01010647 attr/lStar PUBLIC"
        Matcher a = Pattern.compile("resource 0x\\w+ attr/(\\w+) PUBLIC").matcher(run(List.of(aapt2.toString(), "dump", "resources", apk.toString())));
        c = new ArrayList<>(List.of(sig, v.group(1)));
        while (a.find()) c.add(a.group(1));
        Files.write(cache, c);
      }
      Framework f = new Framework(apk, Integer.parseInt(c.get(1)), new HashSet<>(c.subList(2, c.size())));
      log("framework: %s, API %d, %d public attrs", apk, f.api(), f.attrs().size());
      return f;
    }
  }

  // Rewrites of AAR resources for aapt2 2.19 + framework API 29 (RECIPE-DEBIAN.md):
  //  (1) <macro name="m">v</macro> + @macro/m: an aapt2 that knows macros substitutes the macro's text for
  //      the reference at link time; here the same text is substituted before compile (recursively) and
  //      the definitions are removed (macros are not resources: no R field, nothing in the table);
  //  (2) res/<type>-<qualifiers>-vNN with NN > api: selected only on API >= NN, and they may use API-NN
  //      framework resources (material: @android:color/system_*) that the -I framework lacks: the directory
  //      is dropped, so these configurations are absent at run time (the base ones apply);
  //  (3) <attr name="android:X"/> in a <declare-styleable> where X is not a public attr of the -I framework
  //      (android:lStar, API 31): removed here; the attr goes back into the R styleable (finalSymbols).
  // Returns the AAR's own res dir when nothing changes, else a rewritten copy in `out`.
  static final Pattern MACRO_DEF = Pattern.compile("[ \\t]*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>[ \\t]*\\R?", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\s+name=\"([^\"]+)\"[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ANDROID_ATTR = Pattern.compile("[ \\t]*<attr\\s+name=\"android:(\\w+)\"[^>]*?(?:/>|>\\s*</attr>)[ \\t]*\\R?");
  static final Pattern VERSION_DIR = Pattern.compile("-v(\\d+)$");

  static Path prepareRes(Aar a, Framework fw, Path out, List<String> removed) throws IOException {
    List<Path> keep = new ArrayList<>();
    List<String> dropped = new ArrayList<>();
    try (Stream<Path> s = Files.list(a.res())) {
      for (Path d : s.sorted().collect(Collectors.toList())) {
        Matcher v = VERSION_DIR.matcher(d.getFileName().toString());
        if (v.find() && Integer.parseInt(v.group(1)) > fw.api()) dropped.add(d.getFileName().toString()); else keep.add(d);
      }
    }
    Map<Path, String> xml = new LinkedHashMap<>();
    for (Path d : keep) try (Stream<Path> s = Files.walk(d)) {
      for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) xml.put(f, Files.readString(f));
    }
    Map<String, String> macros = new HashMap<>();
    for (var e : xml.entrySet()) {
      if (!e.getKey().getParent().getFileName().toString().startsWith("values")) continue;
      for (Matcher m = MACRO_DEF.matcher(e.getValue()); m.find(); ) macros.put(m.group(1), m.group(2).trim());
    }
    Map<Path, String> changed = new LinkedHashMap<>();
    for (var e : xml.entrySet()) {
      String t = e.getValue();
      if (e.getKey().getParent().getFileName().toString().startsWith("values")) {
        t = MACRO_DEF.matcher(t).replaceAll("");
        t = STYLEABLE.matcher(t).replaceAll(st -> Matcher.quoteReplacement(st.group(1) + ANDROID_ATTR.matcher(st.group(3))
            .replaceAll(at -> {
              if (fw.attrs().contains(at.group(1))) return Matcher.quoteReplacement(at.group());
              removed.add(st.group(2) + " android:" + at.group(1));
              return "";
            }) + st.group(4)));
      }
      t = MACRO_REF.matcher(t).replaceAll(m -> Matcher.quoteReplacement(expandMacro(m.group(1), macros, a, 0)));
      if (!t.equals(e.getValue())) changed.put(e.getKey(), t);
    }
    if (dropped.isEmpty() && changed.isEmpty()) return a.res();
    deleteTree(out);
    for (Path d : keep) copyTree(d, out.resolve(d.getFileName().toString()));
    for (var e : changed.entrySet()) Files.writeString(out.resolve(a.res().relativize(e.getKey()).toString()), e.getValue());
    log("res of %s rewritten: %d macros inlined, %d files changed, dirs dropped %s, styleable attrs removed %s",
        a.name(), macros.size(), changed.size(), dropped, removed);
    return out;
  }

  static String expandMacro(String name, Map<String, String> macros, Aar a, int depth) {
    String v = macros.get(name);
    if (v == null || depth > 20) throw new IllegalStateException("@macro/" + name + " undefined or recursive in " + a.res());
    if (v.contains("<") || v.contains("\"")) throw new IllegalStateException("macro " + name + " in " + a.res() + " is not a plain value: " + v);
    return MACRO_REF.matcher(v).replaceAll(m -> Matcher.quoteReplacement(expandMacro(m.group(1), macros, a, depth + 1)));
  }

  // returns styleable -> android: attrs removed from it by prepareRes (step 3)
  static Map<String, Set<String>> link(Path aapt2, Framework fw, List<Aar> aars, Path work) throws Exception {
    Path flat = work.resolve("flat");
    // compiled AAR resources are cached; a different aapt2 or framework invalidates them
    Path sig = flat.resolve(".toolchain");
    String want = fw.apk() + "|" + Files.size(fw.apk()) + "|" + aapt2 + "|" + Files.size(aapt2) + "|" + Files.getLastModifiedTime(aapt2);
    if (!Files.exists(sig) || !Files.readString(sig).equals(want)) { deleteTree(flat); deleteTree(work.resolve("res-prep")); }
    Files.createDirectories(flat);
    Files.writeString(sig, want);
    // app resources: always recompiled (cheap), never rewritten; AAR resources: cached per AAR (stamp)
    Path appFlat = flat.resolve("_app.zip");
    Files.deleteIfExists(appFlat);
    run(List.of(aapt2.toString(), "compile", "--dir", path("res").toString(), "-o", appFlat.toString()));
    List<Path> libFlats = new ArrayList<>();
    Map<String, Set<String>> removedAttrs = new TreeMap<>();
    List<Callable<Void>> jobs = new ArrayList<>();
    for (Aar a : aars) {
      if (!a.hasRes()) continue;
      Path z = flat.resolve(a.name() + ".zip");
      Path removedFile = flat.resolve(a.name() + ".removed-attrs");
      Path stamp = a.dir().resolve(".stamp");
      if (!Files.exists(z) || Files.getLastModifiedTime(z).compareTo(Files.getLastModifiedTime(stamp)) < 0) {
        jobs.add(() -> {
          List<String> removed = new ArrayList<>();
          Path res = prepareRes(a, fw, work.resolve("res-prep").resolve(a.name()), removed);
          Files.write(removedFile, removed);
          run(List.of(aapt2.toString(), "compile", "--dir", res.toString(), "-o", z.toString()));
          return null;
        });
      }
      libFlats.add(z);
    }
    long t0 = System.currentTimeMillis();
    ExecutorService pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    try { for (Future<Void> f : pool.invokeAll(jobs)) f.get(); } finally { pool.shutdown(); }
    for (Aar a : aars) {
      Path removedFile = flat.resolve(a.name() + ".removed-attrs");
      if (Files.exists(removedFile)) for (String l : Files.readAllLines(removedFile)) {
        String[] p = l.split(" ");
        removedAttrs.computeIfAbsent(p[0], k -> new TreeSet<>()).add(p[1]);
      }
    }
    // merged assets: AARs (in list order, first wins) then the app's asset folders (assets=, a path list) on top
    Path assets = work.resolve("assets");
    deleteTree(assets);
    Files.createDirectories(assets);
    List<Path> assetDirs = new ArrayList<>();
    for (Aar a : aars) assetDirs.add(a.dir().resolve("assets"));
    Collections.reverse(assetDirs);
    if (opt.containsKey("assets")) for (String d : opt.get("assets").split(File.pathSeparator)) assetDirs.add(Paths.get(d));
    for (Path d : assetDirs) copyTree(d, assets);

    List<String> cmd = new ArrayList<>(List.of(aapt2.toString(), "link",
        "-I", fw.apk().toString(),
        "--manifest", path("manifest").toString(),
        "--auto-add-overlay",
        "--no-version-vectors",
        "-A", assets.toString(),
        "--output-text-symbols", work.resolve("R.txt").toString(),
        "-o", work.resolve("resources.ap_").toString()));
    cmd.addAll(List.of("--stable-ids", work.resolve("stable-ids.txt").toString()));
    // overlay order: the LAST -R wins. Libraries lowest priority first (reverse list order), app last.
    List<Path> order = new ArrayList<>(libFlats);
    Collections.reverse(order);
    for (Path z : order) cmd.addAll(List.of("-R", z.toString()));
    cmd.addAll(List.of("-R", appFlat.toString()));
    Files.writeString(work.resolve("aapt2-link.cmd"), String.join(" \\\n  ", cmd) + "\n");
    long t1 = System.currentTimeMillis();
    run(cmd);
    log("aapt2 link: %d library res dirs (%d compiled now, %d ms) + app -> %s (link %d ms)", libFlats.size(), jobs.size(),
        t1 - t0, work.resolve("resources.ap_"), System.currentTimeMillis() - t1);
    return removedAttrs;
  }

  // R-final.txt: aapt2's R.txt with every styleable rebuilt as an API-35 link gives it: the attrs aapt2
  // saw plus those prepareRes removed; android: ids from android-all (the runtime framework), the others
  // from the table; sorted by id like aapt2, children renumbered. Styleables without removed attrs must
  // come out unchanged (checked: framework ids are stable across API levels).
  static Map<String, String> finalSymbols(Path rtxt, Map<String, Set<String>> removed, Path androidJar, Path out,
                                          Map<String, List<String>> children) throws Exception {
    Map<String, Integer> android = new HashMap<>();
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidJar.toUri().toURL()}, null)) {
      for (Field f : Class.forName("android.R$attr", false, cl).getFields())
        if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())) android.put(f.getName(), f.getInt(null));
    }
    List<String> lines = Files.readAllLines(rtxt), res = new ArrayList<>();
    int restored = 0;
    for (int i = 0; i < lines.size(); i++) {
      String[] p = lines.get(i).split(" ", 4);
      if (!(p.length == 4 && p[0].equals("int[]") && p[1].equals("styleable"))) { res.add(lines.get(i)); continue; }
      String st = p[2];
      List<Long> ids = parseInts(p[3].replaceAll("[{}]", ""));
      Map<String, Long> attrs = new HashMap<>();           // child field suffix -> attr id
      for (; i + 1 < lines.size() && lines.get(i + 1).startsWith("int styleable " + st + "_"); i++) {
        String[] c = lines.get(i + 1).split(" ");
        attrs.put(c[2].substring(st.length() + 1), ids.get(Integer.parseInt(c[3])));
      }
      if (attrs.size() != ids.size()) throw new IllegalStateException("R.txt: cannot read styleable " + st);
      for (String a : removed.getOrDefault(st, Set.of())) attrs.put(a.replace(':', '_'), null);
      for (var e : attrs.entrySet()) {
        if (!e.getKey().startsWith("android_")) continue;
        Integer id = android.get(e.getKey().substring(8));
        if (id == null) throw new IllegalStateException("styleable " + st + ": no attr " + e.getKey() + " in " + androidJar);
        if (e.getValue() == null) restored++;
        else if (e.getValue() != id.longValue())
          throw new IllegalStateException("styleable " + st + ": " + e.getKey() + " is " + e.getValue() + " in the table, " + id + " in " + androidJar);
        e.setValue(id.longValue());
      }
      List<Map.Entry<String, Long>> sorted = new ArrayList<>(attrs.entrySet());
      sorted.sort(Map.Entry.<String, Long>comparingByValue().thenComparing(Map.Entry.comparingByKey()));
      res.add("int[] styleable " + st + " { " + sorted.stream().map(e -> String.format("0x%08x, ", e.getValue()))
          .collect(Collectors.joining()).replaceFirst(", $", " ") + "}");
      List<String> keys = children.computeIfAbsent(st, k -> new ArrayList<>());
      for (int k = 0; k < sorted.size(); k++) {
        keys.add("int styleable " + st + "_" + sorted.get(k).getKey());
        res.add(keys.get(k) + " " + k);
      }
    }
    Files.write(out, res);
    log("final symbols: %d styleable attrs restored with android-all ids %s -> %s", restored, removed, out);
    return readSymbols(out);
  }

  // ---------------------------------------------------------------------------------------------
  // R.txt lines: "int layout foo 0x7f0b0001" / "int[] styleable Bar { 0x.., 0x.. }" / "int styleable Bar_x 0"
  static Map<String, String> readSymbols(Path rtxt) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      String[] p = line.trim().split(" ", 4);
      if (p.length < 4) continue;
      m.put(p[0] + " " + p[1] + " " + p[2], p[3]);
    }
    return m;
  }

  static void generateLibraryR(List<Aar> aars, Map<String, String> table, Map<String, List<String>> children, Set<String> appPackages,
                               Path srcOut, Path classes) throws Exception {
    deleteTree(srcOut);
    // package -> type -> (field decl -> value)
    Map<String, Map<String, Map<String, String>>> pk = new TreeMap<>();
    int missing = 0;
    for (Aar a : aars) {
      if (!Files.exists(a.rtxt()) || Files.size(a.rtxt()) == 0) continue;
      String pkg = a.pkg();
      if (pkg == null || appPackages.contains(pkg)) continue;
      Map<String, Map<String, String>> types = pk.computeIfAbsent(pkg, k -> new TreeMap<>());
      for (String sym : readSymbols(a.rtxt()).keySet()) {
        List<String> keys = new ArrayList<>(List.of(sym));
        // a styleable comes with all its index fields, as in AGP (places' R.txt lists only the arrays)
        if (sym.startsWith("int[] styleable ")) keys.addAll(children.getOrDefault(sym.substring(16), List.of()));
        for (String key : keys) {
          String v = table.get(key);
          if (v == null) { missing++; continue; }     // symbol not in the final table (stale transitive R.txt)
          String[] k = key.split(" ");
          types.computeIfAbsent(k[1], t -> new TreeMap<>()).put(k[0] + " " + k[2], v);
        }
      }
    }
    List<Path> sources = new ArrayList<>();
    for (var e : pk.entrySet()) {
      StringBuilder sb = new StringBuilder();
      sb.append("// generated by build-tools/AndroidPrep.java from the AAR's R.txt + the final symbol table (R-final.txt)\n");
      sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (var t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
          .append(t.getKey()).append("() {}\n");
        for (var f : t.getValue().entrySet()) {
          String[] kn = f.getKey().split(" ");
          String v = f.getValue();
          if (kn[0].equals("int[]")) v = "new int[] " + v;
          sb.append("    public static ").append(kn[0]).append(' ').append(kn[1]).append(" = ").append(v).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = srcOut.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
      sources.add(out);
    }
    log("library R: %d packages%s", sources.size(), missing > 0 ? " (" + missing + " stale R.txt symbols skipped)" : "");
    if (sources.isEmpty()) return;
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
      List<String> jopts = List.of("-d", classes.toString(), "--release", "17", "-nowarn", "-proc:none", "-implicit:none");
      boolean ok = javac.getTask(null, fm, null, jopts, null, fm.getJavaFileObjectsFromPaths(sources)).call();
      if (!ok) throw new IllegalStateException("javac failed on generated library R classes in " + srcOut);
    }
  }

  static void checkUniqueIds(Map<String, String> table) {
    Map<String, String> seen = new HashMap<>();
    for (var e : table.entrySet()) {
      if (!e.getKey().startsWith("int ") || e.getKey().startsWith("int styleable ")) continue;
      String prev = seen.put(e.getValue(), e.getKey());
      if (prev != null) throw new IllegalStateException("id collision " + e.getValue() + ": " + prev + " / " + e.getKey());
    }
    log("resource table: %d ids, no collisions", seen.size());
  }

  // the committed R.java files under committed.r.root (the R classes the code uses, ids fixed)
  static List<Path> committedR() throws IOException {
    if (!opt.containsKey("committed.r.root")) return List.of();
    try (Stream<Path> s = Files.walk(path("committed.r.root"))) {
      return s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList());
    }
  }

  static String packageOf(Path java) throws IOException {
    Matcher m = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE).matcher(Files.readString(java));
    return m.find() ? m.group(1) : "";
  }

  // aapt2 --stable-ids: every id the committed R classes name ("pkg:type/name = 0x7f..."); aapt2 gives a
  // resource that exists the id pinned here; names the table does not hold (yet) are ignored
  static void writeStableIds(List<Path> rFiles, Path out) throws IOException {
    Matcher pm = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(path("manifest")));
    if (!pm.find()) throw new IllegalStateException("no package in " + path("manifest"));
    Pattern cls = Pattern.compile("public\\s+static\\s+(?:final\\s+)?class\\s+(\\w+)");
    Pattern fld = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
    Map<String, Long> ids = new TreeMap<>();
    List<String> bad = new ArrayList<>();
    Pattern arr = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\[\\]\\s+(\\w+)\\s*=\\s*(?:new\\s+int\\[\\]\\s*)?\\{([^}]*)\\}");
    for (Path p : rFiles) {
      String type = null;
      Map<String, List<Long>> arrays = new HashMap<>();
      for (String line : Files.readAllLines(p)) {
        Matcher c = cls.matcher(line);
        if (c.find() && !c.group(1).equals("R")) type = c.group(1);
        Matcher a = arr.matcher(line);
        if (a.find()) arrays.put(a.group(1), parseInts(a.group(2)));
        Matcher m = fld.matcher(line);
        if (type == null || !m.find()) continue;
        String key = type + "/" + (type.equals("style") ? m.group(1).replace('_', '.') : m.group(1));
        long v = Long.decode(m.group(2)) & 0xffffffffL;
        if (type.equals("styleable")) {
          // Styleable_attr = index: the attr's id stands at that index of the Styleable array
          String f = m.group(1);
          int cut = f.lastIndexOf('_');
          while (cut > 0 && !arrays.containsKey(f.substring(0, cut))) cut = f.lastIndexOf('_', cut - 1);
          if (cut <= 0 || f.substring(cut + 1).startsWith("android_")) continue;
          key = "attr/" + f.substring(cut + 1);
          v = arrays.get(f.substring(0, cut)).get((int) v) & 0xffffffffL;
        }
        Long prev = ids.put(key, v);
        if (prev != null && prev != v) bad.add(p + ": " + key + " is " + v + " here, " + prev + " elsewhere");
      }
    }
    if (!bad.isEmpty()) throw new IllegalStateException("committed R classes disagree: " + bad);
    List<String> lines = new ArrayList<>();
    for (var e : ids.entrySet()) lines.add(pm.group(1) + ":" + e.getKey() + " = " + String.format("0x%08x", e.getValue()));
    Files.write(out, lines);
    log("stable ids: %d from %d committed R classes", ids.size(), rFiles.size());
  }

  // committed R.java files: "public static final class layout {" ... "public static int splash_screen = 0x7f0b00b5;"
  static void checkCommittedR(String list, Map<String, String> table) throws IOException {
    Pattern cls = Pattern.compile("public\\s+static\\s+(?:final\\s+)?class\\s+(\\w+)");
    Pattern fld = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
    int checked = 0, absent = 0;
    List<String> bad = new ArrayList<>();
    for (String f : list.split(",")) {
      Path p = Paths.get(f.trim());
      String type = null;
      for (String line : Files.readAllLines(p)) {
        Matcher c = cls.matcher(line);
        if (c.find() && !c.group(1).equals("R")) type = c.group(1);
        Matcher m = fld.matcher(line);
        while (m.find()) {
          if (type == null || type.equals("styleable")) continue;
          long want = m.group(2).startsWith("0x") ? Long.parseLong(m.group(2).substring(2), 16) : Long.parseLong(m.group(2));
          String got = table.get("int " + type + " " + m.group(1));
          checked++;
          if (got == null) absent++;
          else if (Long.decode(got) != (want & 0xffffffffL) && Long.decode(got) != want)
            bad.add(p + ": " + type + "/" + m.group(1) + " committed " + m.group(2) + " but table has " + got);
        }
      }
    }
    // styleable arrays (int[]) must list the same attr ids in the same order as the table
    Pattern arr = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\[\\]\\s+(\\w+)\\s*=\\s*(?:new\\s+int\\[\\]\\s*)?\\{([^}]*)\\}");
    for (String f : list.split(",")) {
      Matcher m = arr.matcher(Files.readString(Paths.get(f.trim())));
      while (m.find()) {
        String got = table.get("int[] styleable " + m.group(1));
        List<Long> want = parseInts(m.group(2));
        checked++;
        if (got == null) absent++;
        else if (!parseInts(got.replaceAll("[{}]", "")).equals(want))
          bad.add(f + ": styleable " + m.group(1) + " committed " + want + " but table has " + got);
      }
    }
    if (!bad.isEmpty()) {
      bad.forEach(b -> System.err.println("[AndroidPrep] " + b));
      throw new IllegalStateException(bad.size() + " committed R ids do not match the resource table");
    }
    log("committed R: %d ids match the resource table, %d not in it yet", checked - absent, absent);
  }

  static List<Long> parseInts(String csv) {
    List<Long> out = new ArrayList<>();
    for (String t : csv.split(",")) {
      t = t.trim();
      if (t.isEmpty()) continue;
      out.add(t.startsWith("0x") ? Long.parseLong(t.substring(2), 16) : Long.parseLong(t));
    }
    return out;
  }

  // ---------------------------------------------------------------------------------------------
  static String run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 6))) + " ...");
    }
    if (!out.isBlank() && opt.containsKey("verbose")) System.out.println(out);
    return out;
  }

  static List<Path> readList(Path f) throws IOException {
    if (!Files.exists(f)) return List.of();
    String s = Files.readString(f).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(File.pathSeparator)).map(String::trim).filter(x -> !x.isEmpty())
        .map(Paths::get).collect(Collectors.toList());
  }

  static Path path(String key) {
    String v = opt.get(key);
    if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
    return Paths.get(v);
  }

  static void copyTree(Path from, Path to) throws IOException {
    if (!Files.isDirectory(from)) return;
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static void log(String fmt, Object... a) { System.out.println("[AndroidPrep] " + String.format(fmt, a)); }
}
