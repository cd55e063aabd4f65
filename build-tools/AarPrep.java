// Build helper run by exec-maven-plugin (java build-tools/AarPrep.java --key=value ...).
// Unpacks the AARs Maven copied, puts their classes on the class path (target/classes, or
// target/test-classes for AARs only the tests use), links the app's and the AARs' resources with
// aapt2 into target/resources.ap_, writes R.java for the app and each AAR package, and writes the
// test_config.properties that Robolectric's binary resource mode reads.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarPrep {
    static Map<String, String> opt = new HashMap<>();

    /**
     * Each argument is read as --key=value, with the key running from the third character to the
     * first '='. So --aapt2=/usr/bin/aapt2 gives key aapt2. A repeated key keeps its last value,
     * and an argument without '=' makes substring throw before run starts.
     */
    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int eq = a.indexOf('=');
            opt.put(a.substring(2, eq), a.substring(eq + 1));
        }
        try {
            run(args);
        } catch (Exception e) {
            System.err.println("[AarPrep] FAILED: " + e.getMessage());
            System.exit(1);
        }
    }

    static Path p(String key) { return Paths.get(opt.get(key)); }

    static void run(String[] args) throws Exception {
        // Only AARs in test-aars are processed; main-aars only decides which of them go to classes
        // rather than test-classes.
        Path mainAars = p("main-aars"), allAars = p("test-aars"), work = p("work");
        Path classes = p("classes"), testClasses = p("test-classes");
        Path manifest = p("manifest"), res = p("res"), assets = p("assets"), gen = p("gen"), apk = p("apk");
        String aapt2 = opt.get("aapt2"), framework = opt.get("framework");
        Files.createDirectories(work);

        // The fingerprint lists the path, size and modification time of every regular file under
        // the inputs, the framework file and this script, then appends the raw arguments. Any
        // change there forces a full rerun.
        String fingerprint = fingerprint(Arrays.asList(mainAars, allAars, manifest, res, assets,
                Paths.get(framework), Paths.get("build-tools/AarPrep.java").toAbsolutePath()))
                + String.join(" ", args);
        Path stamp = work.resolve("fingerprint.txt");
        // Skipping also needs the apk, the classes directory and the test config to exist, so
        // deleting any of these outputs forces a rerun even when the stamp matches.
        if (Files.exists(stamp) && Files.readString(stamp).equals(fingerprint) && Files.exists(apk)
                && Files.exists(classes) && Files.exists(testClasses.resolve("com/android/tools/test_config.properties"))) {
            System.out.println("[AarPrep] up to date");
            return;
        }

        // 2. remove what was extracted last time
        for (String kind : new String[]{"main", "test"}) {
            // Only paths recorded by the previous run are deleted, so classes from an AAR that was
            // dropped, or moved between main and test, don't linger. Files the build compiled
            // itself are kept, and emptied directories stay.
            Path list = work.resolve("extracted-" + kind + ".lst");
            Path root = kind.equals("main") ? classes : testClasses;
            if (Files.exists(list)) {
                for (String rel : Files.readAllLines(list)) Files.deleteIfExists(root.resolve(rel));
                Files.delete(list);
            }
        }

        // TreeSets sort by file name, so AARs are handled in name order. When two jars hold the
        // same entry, the later name's copy overwrites the earlier one.
        Set<String> mainNames = new TreeSet<>(), allNames = new TreeSet<>();
        for (Path f : listAars(mainAars)) mainNames.add(f.getFileName().toString());
        for (Path f : listAars(allAars)) allNames.add(f.getFileName().toString());

        List<String> extractedMain = new ArrayList<>(), extractedTest = new ArrayList<>();
        List<Path> resZips = new ArrayList<>();
        Map<String, Path> rTxtByPackage = new TreeMap<>();
        for (String name : allNames) {
            boolean isMain = mainNames.contains(name);
            Path aar = (isMain ? mainAars : allAars).resolve(name);
            Path dir = work.resolve(name.replaceAll("\\.aar$", ""));
            Path aarStamp = dir.resolve(".stamp");
            // Size and modification time form the signature. The AAR is unpacked again only when
            // the signature changes, after deleteTree, so files from the older version don't
            // survive. The same signature guards the compiled resource zip.
            String sig = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis();
            if (!Files.exists(aarStamp) || !Files.readString(aarStamp).equals(sig)) {
                deleteTree(dir);
                unzip(aar, dir);
                Files.writeString(aarStamp, sig);
            }
            Path out = isMain ? classes : testClasses;
            List<String> extracted = isMain ? extractedMain : extractedTest;
            // Extracted entry names are recorded per target directory so the next run can remove
            // them.
            if (Files.exists(dir.resolve("classes.jar"))) extracted.addAll(extractJar(dir.resolve("classes.jar"), out));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                    for (Path j : ds) extracted.addAll(extractJar(j, out));
                }
            }
            Path aarRes = dir.resolve("res");
            if (Files.isDirectory(aarRes) && hasFiles(aarRes)) {
                Path zip = work.resolve(name.replaceAll("\\.aar$", "") + ".zip");
                Path zipStamp = work.resolve(name.replaceAll("\\.aar$", "") + ".zip.stamp");
                if (!Files.exists(zip) || !Files.exists(zipStamp) || !Files.readString(zipStamp).equals(sig)) {
                    Files.deleteIfExists(zip);
                    exec(aapt2, "compile", "--dir", aarRes.toString(), "-o", zip.toString());
                    Files.writeString(zipStamp, sig);
                }
                resZips.add(zip);
            }
            Path rTxt = dir.resolve("R.txt");
            // Only a non-empty R.txt whose manifest has a package attribute is kept, and a missing
            // AndroidManifest.xml makes readString throw. If two AARs share a package, the later
            // name's R.txt replaces the earlier one.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                String pkg = manifestPackage(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (pkg != null) rTxtByPackage.put(pkg, rTxt);
            }
        }
        Files.write(work.resolve("extracted-main.lst"), extractedMain);
        Files.write(work.resolve("extracted-test.lst"), extractedTest);

        // 4. the app's resources and the link
        Path appZip = work.resolve("_app.zip");
        // Deleted first so that, when res is empty or gone, an old zip is not linked.
        Files.deleteIfExists(appZip);
        if (Files.isDirectory(res) && hasFiles(res)) {
            exec(aapt2, "compile", "--dir", res.toString(), "-o", appZip.toString());
        }
        deleteTree(gen);
        Files.createDirectories(gen);
        Path rTxtOut = work.resolve("R.txt");
        List<String> link = new ArrayList<>(Arrays.asList(aapt2, "link", "-o", apk.toString(),
                "--manifest", manifest.toString(), "-I", framework, "--auto-add-overlay", "--non-final-ids",
                "--java", gen.toString(), "--output-text-symbols", rTxtOut.toString()));
        if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
        for (Path z : resZips) { link.add("-R"); link.add(z.toString()); }
        // The app zip is passed after all AAR zips. Under aapt2's overlay rule the last -R given
        // wins, so the app's resources override an AAR resource of the same name.
        if (Files.exists(appZip)) { link.add("-R"); link.add(appZip.toString()); }
        exec(link.toArray(new String[0]));

        // 5. R.java per library package with the final ids
        Map<String, String> finalIds = new HashMap<>();
        // A text-symbols line looks like int string app_name 0x7f0f0001. The limit of four keeps a
        // styleable value such as { 0x7f010000, 0x7f010001 } whole in the last part, and the map
        // key becomes string app_name.
        for (String line : Files.readAllLines(rTxtOut)) {
            String[] t = line.split(" ", 4);
            if (t.length == 4) finalIds.put(t[1] + " " + t[2], line);
        }
        String appPkg = manifestPackage(Files.readString(manifest));
        int missing = 0;
        for (Map.Entry<String, Path> e : rTxtByPackage.entrySet()) {
            // The app's own package is skipped because aapt2 already wrote its R.java into gen
            // through --java.
            if (e.getKey().equals(appPkg)) continue;
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String line : Files.readAllLines(e.getValue())) {
                String[] t = line.split(" ", 4);
                if (t.length < 4) continue;
                // Each library symbol takes its id from the final table rather than from its own
                // R.txt, so library code sees the linked ids. Symbols absent from the final table
                // are counted and dropped.
                String fin = finalIds.get(t[1] + " " + t[2]);
                if (fin == null) { missing++; continue; }
                String[] f = fin.split(" ", 4);
                String type = f[0].equals("int[]") ? "int[]" : "int";
                byType.computeIfAbsent(t[1], k -> new StringBuilder())
                        .append("    public static ").append(type).append(' ').append(f[2]).append(" = ")
                        .append(f[0].equals("int[]") ? f[3] : f[3]).append(";\n");
            }
            // TreeMap orders the nested classes by resource type. For example: package
            // com.example.lib; public final class R { public static final class string { public
            // static int app_name = 0x7f0f0001; } }.
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : byType.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            sb.append("}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
        if (missing > 0) System.out.println("[AarPrep] warning: " + missing + " library R symbols not in the final table (left out)");

        // 6. Robolectric's test config
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Absolute paths keep the config valid whatever working directory the tests run in.
        Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPkg + "\n");
        Files.writeString(stamp, fingerprint);
        System.out.println("[AarPrep] " + allNames.size() + " AARs, resources linked into " + apk);
    }

    static List<Path> listAars(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.isDirectory(dir)) return out;
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.aar")) { for (Path f : ds) out.add(f); }
        return out;
    }

    static String fingerprint(List<Path> paths) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path root : paths) {
            // A missing input adds a fixed none marker, so its later appearance changes the
            // fingerprint. Only regular files are listed, in sorted order, which keeps the string
            // stable.
            if (!Files.exists(root)) { sb.append(root).append(":none\n"); continue; }
            try (var s = Files.walk(root)) {
                s.filter(Files::isRegularFile).sorted().forEach(f -> {
                    try { sb.append(f).append(':').append(Files.size(f)).append(':').append(Files.getLastModifiedTime(f).toMillis()).append('\n'); }
                    catch (IOException ex) { throw new UncheckedIOException(ex); }
                });
            }
        }
        return sb.toString();
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (var s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static String manifestPackage(String xml) {
        // Returns the first package="..." value, allowing spaces around '=', or null when there is
        // none.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        Files.createDirectories(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // An entry name such as ../x normalises to a path outside dir and is skipped.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<String> extractJar(Path jar, Path outDir) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directories, the jar manifest, module-info.class at any depth and signature
                // files directly in META-INF are not copied. The returned names are relative to
                // outDir.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                Path out = outDir.resolve(n).normalize();
                if (!out.startsWith(outDir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                names.add(n);
            }
        }
        return names;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var s = Files.walk(dir)) {
            // A child path sorts after its parent, so reverse order deletes contents before their
            // directory.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }

    static void exec(String... cmd) throws Exception {
        Process pr;
        try {
            // Stderr is merged into stdout, and the output is read fully before waitFor, so the
            // child can't block on a full pipe. The output is printed only when the exit code is
            // not zero.
            pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            // A failure to start, such as the program not being found, becomes an Exception naming
            // the program.
            throw new Exception("cannot run " + cmd[0] + " (install Debian's aapt): " + e.getMessage());
        }
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (pr.waitFor() != 0) {
            System.err.println(out);
            throw new Exception(cmd[0] + " " + cmd[1] + " exited " + pr.exitValue());
        }
    }
}
