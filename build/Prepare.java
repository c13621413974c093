// Build step run by exec-maven-plugin: unpacks the Android libraries that Maven resolved as .aar
// files (classes onto the class path, res/ through Debian's aapt with the app's own resources),
// and writes R.java and the resource package that Robolectric loads.
// Arguments: <target dir> <app package> <framework-res.apk>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs once per build; main must set target before anything is resolved against it, and written
 * fills up during the unpack passes before main saves it.
 */
public class Prepare {
    static Path target;
    /**
     * Paths of every class file unpackJars copies, from main and test AARs alike; main stores them
     * in aar/extracted.txt so the next run can remove exactly these.
     */
    static final List<String> written = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]);
        String appPackage = args[1];
        String frameworkRes = args[2];
        // aapt writes R.java under this folder, one package path each (-J), and the resource
        // package to apk (-F).
        Path aapt = target.resolve("generated-sources/aapt");
        Path apk = target.resolve("generated-resources/aapt/resources.ap_");
        // Creates every output folder up front; createDirectories does nothing for folders that
        // already exist.
        for (Path p : List.of(aapt, apk.getParent(), target.resolve("tmp"), target.resolve("classes"),
                target.resolve("aar/test-classes"))) Files.createDirectories(p);

        Path list = target.resolve("aar/extracted.txt");
        // Removes only the class files the previous run unpacked, so classes compiled into the
        // same classes folder stay; a first run has no list and skips this.
        if (Files.exists(list)) for (String f : Files.readAllLines(list)) Files.deleteIfExists(Paths.get(f));
        // Unpacked resources and generated R files are rebuilt from nothing each run, so entries a
        // changed dependency no longer has cannot linger.
        deleteTree(target.resolve("aar/res"));
        deleteTree(aapt);
        Files.createDirectories(aapt);

        // Keyed by artifact name without version; the TreeMap fixes the visiting order by name,
        // whatever order the folder listing gives.
        Map<String, Path> aars = new TreeMap<>();
        // The artifactIds each POM depends on, the edges of the graph; POM and AAR meet under the
        // same artifact key.
        Map<String, List<String>> deps = new HashMap<>();
        try (Stream<Path> s = Files.list(target.resolve("aar/main"))) {
            for (Path p : s.collect(Collectors.toList())) {
                String name = p.getFileName().toString();
                if (name.endsWith(".aar")) aars.put(artifact(name), p);
                if (name.endsWith(".pom")) deps.put(artifact(name), pomDependencies(p));
            }
        }
        List<String> order = new ArrayList<>();
        // Depth-first post-order over all AARs: each library lands in order once, after everything
        // it depends on.
        for (String a : aars.keySet()) visit(a, deps, new HashSet<>(), order);
        Collections.reverse(order); // each library before the libraries it depends on

        // The app's own res is always the first -S folder; library folders follow in the order
        // above.
        List<String> resDirs = new ArrayList<>(List.of("src/main/res"));
        Set<String> packages = new LinkedHashSet<>();
        for (String a : order) {
            Path aar = aars.get(a);
            // Names reached only through POM dependencies, with no AAR in aar/main, have no
            // archive and are skipped.
            if (aar == null) continue;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                unpackJars(zip, target.resolve("classes"));
                String pkg = manifestPackage(zip);
                ZipEntry rTxt = zip.getEntry("R.txt");
                // Only a library with a manifest package and a non-empty R.txt gets an R class;
                // the set drops a package that two libraries share.
                if (pkg != null && rTxt != null && rTxt.getSize() != 0) packages.add(pkg);
                Path res = target.resolve("aar/res/" + a);
                if (unpackRes(zip, res)) resDirs.add(res.toString());
            }
        }
        // Test-scope AARs give classes only, into their own test-classes tree; their resources are
        // not compiled.
        try (Stream<Path> s = Files.list(target.resolve("aar/test"))) {
            for (Path p : s.filter(x -> x.toString().endsWith(".aar")).collect(Collectors.toList()))
                try (ZipFile zip = new ZipFile(p.toFile())) { unpackJars(zip, target.resolve("aar/test-classes")); }
        }
        Files.write(list, written);

        // -f overwrites outputs, -m creates package folders for R.java, and --auto-add-overlay
        // accepts resources found only in a later -S folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--custom-package", appPackage, "-M", "src/main/AndroidManifest.xml"));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        // The app's R already comes from --custom-package, so its package must not also be an
        // extra one, which shrinkLibraryR relies on.
        packages.remove(appPackage);
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(List.of("-A", "src/main/assets", "-I", frameworkRes, "-J", aapt.toString(), "-F", apk.toString()));
        // inheritIO puts aapt's messages in the build log; a nonzero exit stops the build before
        // any R.java is rewritten.
        Process proc = new ProcessBuilder(cmd).inheritIO().start();
        if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed");
        shrinkLibraryR(aapt, appPackage, packages);
    }

    /**
     * Strips a digit-led version and optional classifier: appcompat-1.6.1.aar and
     * core-1.9.0-rc01.pom become appcompat and core; a name without such a suffix keeps its
     * extension.
     */
    static String artifact(String fileName) {
        return fileName.replaceAll("-[0-9][^-]*(-[a-z0-9]+)?\\.(aar|pom)$", "");
    }

    /**
     * Takes the artifactId of each dependency element after dropping dependencyManagement blocks,
     * whose entries pin versions but add no dependency.
     */
    static List<String> pomDependencies(Path pom) throws IOException {
        String text = Files.readString(pom).replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>", "");
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("(?s)<dependency>.*?<artifactId>([^<]+)</artifactId>.*?</dependency>").matcher(text);
        while (m.find()) out.add(m.group(1).trim());
        return out;
    }

    static void visit(String a, Map<String, List<String>> deps, Set<String> seen, List<String> order) {
        // order.contains skips libraries finished from an earlier root; seen, new per root, stops
        // a cycle from recursing without end.
        if (order.contains(a) || !seen.add(a)) return;
        // An artifact with no POM in aar/main counts as a leaf.
        for (String d : deps.getOrDefault(a, List.of())) visit(d, deps, seen, order);
        order.add(a);
    }

    static String manifestPackage(ZipFile zip) throws IOException {
        ZipEntry e = zip.getEntry("AndroidManifest.xml");
        if (e == null) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
        return m.find() ? m.group(1) : null;
    }

    static void unpackJars(ZipFile aar, Path into) throws IOException {
        for (ZipEntry e : Collections.list(aar.entries())) {
            String n = e.getName();
            // Only classes.jar and jars under libs/ are read; every other entry is ignored here.
            if (!n.equals("classes.jar") && !(n.startsWith("libs/") && n.endsWith(".jar"))) continue;
            try (ZipInputStream jar = new ZipInputStream(aar.getInputStream(e))) {
                for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                    if (c.isDirectory() || c.getName().startsWith("META-INF/")) continue;
                    Path out = into.resolve(c.getName());
                    Files.createDirectories(out.getParent());
                    // copy reads the current jar entry to its end only, so the loop can go on to
                    // the next one; a class in two jars ends up as the later copy.
                    Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                    written.add(out.toString());
                }
            }
        }
    }

    // Copies res/ and mends what Debian's aapt (API 29) refuses.
    static boolean unpackRes(ZipFile aar, Path into) throws IOException {
        boolean any = false;
        for (ZipEntry e : Collections.list(aar.entries())) {
            String n = e.getName();
            if (!n.startsWith("res/") || e.isDirectory()) continue;
            // The resource folder, e.g. values-v21 for res/values-v21/styles.xml.
            String folder = n.split("/")[1];
            Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
            // Folders for API 30 and up, e.g. values-v31 or drawable-night-v30, are dropped;
            // values-v21 is kept.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
            byte[] data = aar.getInputStream(e).readAllBytes();
            if (n.endsWith(".xml")) {
                String x = new String(data, "UTF-8");
                if (folder.startsWith("values")) {
                    // Id declarations become id items, format is removed where an android:
                    // attribute is redeclared, and a percent dimen becomes a fraction: <dimen
                    // name="w">50%</dimen> turns into <item type="dimen" name="w"
                    // format="fraction">50%</item>.
                    x = x.replaceAll("<id\\b([^>]*?)/>", "<item type=\"id\"$1/>")
                         .replaceAll("<id\\b([^>]*?)>\\s*</id>", "<item type=\"id\"$1/>")
                         .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                         .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                         .replaceAll("<dimen (name=\"[^\"]+\")>([^<]*%)</dimen>", "<item type=\"dimen\" $1 format=\"fraction\">$2</item>");
                } else {
                    // In layouts and other XML, each @id/ reference becomes @+id/, so the id is
                    // created even if no values file declares it.
                    x = x.replace("=\"@id/", "=\"@+id/");
                }
                data = x.getBytes("UTF-8");
            }
            // Drops the leading res/ so folders sit directly under the path given to -S.
            Path out = into.resolve(n.substring(4));
            Files.createDirectories(out.getParent());
            Files.write(out, data);
            any = true;
        }
        return any;
    }

    // aapt writes the whole R once per package: each library's R becomes empty subclasses of the app's.
    static void shrinkLibraryR(Path aapt, String appPackage, Set<String> packages) throws IOException {
        Path appR = aapt.resolve(appPackage.replace('.', '/') + "/R.java");
        // Nested classes of the app's R lose final so the library classes below can extend them;
        // the top-level R is unchanged.
        Files.writeString(appR, Files.readString(appR).replace("public static final class", "public static class"));
        Pattern inner = Pattern.compile("public static final class (\\w+)");
        for (String pkg : packages) {
            Path r = aapt.resolve(pkg.replace('.', '/') + "/R.java");
            if (!Files.exists(r)) continue;
            StringBuilder b = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            Matcher m = inner.matcher(Files.readString(r));
            // Each nested class, e.g. id or layout, keeps its name, and a field read through it
            // resolves in the app's R superclass.
            while (m.find())
                b.append("  public static final class ").append(m.group(1)).append(" extends ")
                 .append(appPackage).append(".R.").append(m.group(1)).append(" {}\n");
            Files.writeString(r, b.append("}\n").toString());
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts each entry before its parent folder, so every folder is
            // empty when deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
