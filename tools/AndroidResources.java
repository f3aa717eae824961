// Build step run by the pom at generate-sources (JDK only, plus Debian's aapt):
// unpacks the AARs' classes into the class output folders, rewrites the AARs' resources so
// that aapt 1 (API 29 framework) accepts them, packages the app's resources and assets into the
// resource apk that Robolectric reads, writes the R classes, and copies the sources to build
// (src/main/java less README's list of files not yet built, plus stubs/*) to one source root.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Runs once as a program, and its static fields are shared state that main fills in a fixed order:
 * framework names first, then macros from every library, then ids and attrs gathered while
 * resources are rewritten, which writeCompat declares last.
 */
public class AndroidResources {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    /**
     * Libraries whose rewritten res folders go to aapt first, in this order, ahead of all other
     * libraries; aapt takes the first -S folder that defines a resource, so these win over later
     * libraries.
     */
    static final List<String> PRIORITY = List.of("material", "appcompat", "appcompat-resources", "constraintlayout",
            "recyclerview", "viewpager2", "fragment", "activity", "coordinatorlayout", "drawerlayout", "cardview",
            "transition", "work-runtime", "core");
    /**
     * Holds key=value command-line arguments split at the first '=', so a value may itself contain
     * '='; an argument with no '=' makes substring throw in main.
     */
    static Map<String, String> arg = new HashMap<>();
    /**
     * Attr names known to the API 29 framework without the android: prefix, while frameworkRes
     * holds every framework resource as "type/name", e.g. "attr/textColor".
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    static Set<String> frameworkRes = new HashSet<>();
    /**
     * Maps a macro name to its trimmed body, gathered from all main libraries before any is
     * rewritten; a later library's macro of the same name replaces an earlier one.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * Entries are "id:name" or "attr:name"; the TreeSet drops duplicates and keeps compat.xml
     * sorted, with every attr: entry before every id: entry.
     */
    static Set<String> ids = new TreeSet<>();
    /**
     * One counter across all libraries and files, so extracted inline resources get unique names
     * such as button__aapt0 and button__aapt1.
     */
    static int aaptCount = 0;

    public static void main(String[] args) throws Exception {
        for (String a : args) { int i = a.indexOf('='); arg.put(a.substring(0, i), a.substring(i + 1)); }
        Path work = Paths.get(arg.get("work"));
        // The work folder is cleared first so no output of an earlier run reaches aapt or the R
        // classes.
        deleteTree(work);
        Files.createDirectories(work);
        copySources();
        List<String> libs = new ArrayList<>();
        Map<String, String> libPackages = new TreeMap<>();
        // Test AARs are unpacked for their classes and files only; just main AARs enter libs, so
        // only their resources are packaged and given R classes.
        for (String scope : new String[]{"main", "test"}) {
            Path dir = Paths.get(arg.get("aar." + scope));
            Path out = Paths.get(arg.get("classes." + scope));
            if (!Files.isDirectory(dir)) continue;
            List<Path> aars;
            // Sorting makes libs alphabetical, which fixes the aapt order of libraries outside
            // PRIORITY and which AAR wins when two carry the same class file.
            try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
            for (Path aar : aars) {
                // The library name is the file name less .aar, so a PRIORITY entry such as
                // "material" matches only an AAR file named material.aar.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                String pkg = unpackAar(aar, out, work.resolve("aar").resolve(name));
                // A library whose manifest has no package attribute stays in libs for its
                // resources but gets no R class of its own.
                if (scope.equals("main")) { libs.add(name); if (pkg != null) libPackages.put(name, pkg); }
            }
        }
        // Must run before any rewriting, since rewriteValues and stripUnknownAttrs consult
        // frameworkAttrs and frameworkRes; with empty sets every android: attribute and reference
        // would be dropped.
        loadFramework();
        // Rewrite library resources.
        Path resOut = work.resolve("res");
        // Macros from all libraries are collected in a first pass so a @macro/ reference resolves
        // even when another library defines it.
        for (String lib : libs) collectMacros(work.resolve("aar").resolve(lib).resolve("res"));
        for (String lib : libs) {
            Path src = work.resolve("aar").resolve(lib).resolve("res");
            if (Files.isDirectory(src)) rewriteRes(src, resOut.resolve(lib));
        }
        Path appRes = Paths.get(arg.get("res"));
        // App resources are only scanned, not rewritten, so ids they reference also land in
        // compat.xml; this has to come after the library pass and before writeCompat.
        if (Files.isDirectory(appRes)) scanIds(appRes);
        writeCompat(resOut.resolve("_compat"));
        // aapt
        List<String> order = new ArrayList<>();
        for (String p : PRIORITY) if (libs.contains(p) && Files.isDirectory(resOut.resolve(p))) order.add(p);
        // Order ends up as the PRIORITY libraries present, then the rest alphabetically; libraries
        // with no res folder are left out.
        for (String l : libs) if (!order.contains(l) && Files.isDirectory(resOut.resolve(l))) order.add(l);
        // --output-text-symbols writes R.txt into work, which writeRClasses reads once aapt
        // succeeds.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", arg.get("manifest"), "-I", arg.get("framework"), "-J", work.resolve("aapt-r").toString(),
                "-F", arg.get("apk"), "--output-text-symbols", work.toString()));
        // The -J folder has to exist before aapt runs.
        Files.createDirectories(work.resolve("aapt-r"));
        // The -S order is app res, then _compat, then libraries, so app resources take precedence
        // over every library.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        cmd.add("-S"); cmd.add(resOut.resolve("_compat").toString());
        for (String l : order) { cmd.add("-S"); cmd.add(resOut.resolve(l).toString()); }
        Path assets = Paths.get(arg.get("assets"));
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // stderr is merged and the whole output read before waitFor, so aapt cannot block on a
        // full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // On a non-zero exit aapt's output is printed and the build stops before any R class is
        // written.
        if (p.waitFor() != 0) { System.err.println(out); throw new IllegalStateException("aapt failed"); }
        writeRClasses(work.resolve("R.txt"), libs, libPackages, work);
    }

    // ---- sources ----
    static void copySources() throws IOException {
        // The output root is cleared first, so a file removed from src or stubs does not linger in
        // the build.
        Path in = Paths.get(arg.get("src")), out = Paths.get(arg.get("srcOut"));
        deleteTree(out);
        List<String> excluded = new ArrayList<>();
        boolean on = false;
        // Only bullet lines between the start and end markers count; for example "- `ui/Old.java`"
        // excludes ui/Old.java, and the marker lines themselves never add an entry.
        for (String line : Files.readAllLines(Paths.get(arg.get("notBuilt")))) {
            if (line.contains("<!-- not-built:start -->")) { on = true; continue; }
            if (line.contains("<!-- not-built:end -->")) on = false;
            Matcher m = Pattern.compile("^\\s*[-*]\\s+`([^`]+)`").matcher(line);
            if (on && m.find()) excluded.add(m.group(1));
        }
        // Counts copied files of src only; stub files are not included in the printed total.
        int[] n = {0};
        try (Stream<Path> s = Files.walk(in)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = in.relativize(f).toString().replace('\\', '/');
                // An entry ending in "/" excludes a whole folder by prefix (e.g. "ui/old/" skips
                // ui/old/A.java), any other entry one exact path; rel uses '/' so this also
                // matches on Windows.
                boolean skip = excluded.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e));
                if (skip) continue;
                Path t = out.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(f, t);
                n[0]++;
            }
        }
        Path stubs = Paths.get(arg.get("stubs"));
        if (Files.isDirectory(stubs)) {
            List<Path> roots;
            // Each subfolder of stubs is one root whose contents mirror package paths, e.g.
            // stubs/xlog/com/elvishew/xlog/XLog.java becomes com/elvishew/xlog/XLog.java in the
            // output.
            try (Stream<Path> s = Files.list(stubs)) { roots = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
            // stubs/server is the backend stand-in: it runs beside the app (test class path), not in it.
            roots.removeIf(r -> r.getFileName().toString().equals("server"));
            // stubs/objectbox-jvm stands in for ObjectBox only where its native library is not served
            // (the pom's objectbox-jvm profile, active on Arm, passes objectboxJvm=true).
            if (!Boolean.parseBoolean(arg.get("objectboxJvm"))) {
                roots.removeIf(r -> r.getFileName().toString().equals("objectbox-jvm"));
            }
            for (Path root : roots) {
                try (Stream<Path> s = Files.walk(root)) {
                    for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                        String name = f.getFileName().toString();
                        if (!name.endsWith(".java") && !name.endsWith(".kt")) continue;
                        Path t = out.resolve(root.relativize(f).toString());
                        // Sources are copied before stubs, so this check catches a stub that
                        // collides with a source or with a file from another stub root.
                        if (Files.exists(t)) throw new IllegalStateException("stub clashes with a source: " + t);
                        Files.createDirectories(t.getParent());
                        Files.copy(f, t);
                    }
                }
            }
        }
        System.out.println("[AndroidResources] sources in the build: " + n[0] + " of src/main/java; excluded entries: " + excluded.size());
    }

    // ---- AARs ----
    static String unpackAar(Path aar, Path classesOut, Path libDir) throws IOException {
        // Returns the manifest package, or null when the AAR has no manifest or no package
        // attribute.
        String pkg = null;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and every jar under libs/ are unpacked into the same class folder,
                // so a later AAR overwrites an earlier one's file of the same name.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) { unjar(in, classesOut); }
                } else if (n.startsWith("res/") || n.equals("R.txt")) {
                    Path t = libDir.resolve(n);
                    Files.createDirectories(t.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                } else if (n.equals("AndroidManifest.xml")) {
                    // The package is read with a regex over the manifest text, taking the first
                    // package="…" attribute found.
                    String m = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    if (mm.find()) pkg = mm.group(1);
                }
            }
        }
        return pkg;
    }

    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Jar manifests, module-info and signature files are skipped, since many jars are
            // merged into one folder and some classes are rewritten.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path t = out.resolve(n);
            Files.createDirectories(t.getParent());
            // Classes outside android/support/ are passed through jetify; readAllBytes reads only
            // the current zip entry.
            if (n.endsWith(".class") && !n.startsWith("android/support/")) Files.write(t, jetify(z.readAllBytes()));
            else Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // Libraries still built on the support library (SmartRefreshLayout 2.1.0) get their references
    // moved to AndroidX, as a jetifier would: class-file constants only, more specific names first.
    static final String[][] SUPPORT = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    static byte[] jetify(byte[] b) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this finds the name anywhere in the file; a
        // class without it is returned unchanged with no parsing.
        if (!new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) return b;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        // Copies the magic number, then the minor and major versions.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The constant pool count is one more than the number of slots, which are numbered from 1.
        int n = in.readUnsignedShort();
        out.writeShort(n);
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // A Utf8 entry in modified UTF-8, as readUTF and writeUTF use; writeUTF recomputes
                // the length prefix, so renaming may lengthen the string, e.g.
                // "Landroid/support/v4/view/ViewCompat;" becomes
                // "Landroidx/core/view/ViewCompat;".
                case 1 -> {
                    String s = in.readUTF();
                    // Rules run in table order, so ViewPager maps to
                    // androidx/viewpager/widget/ViewPager before the broader v4/view/ rule could
                    // send it to androidx/core/view/.
                    for (String[] m : SUPPORT) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                }
                // Integer, Float, the three member refs, NameAndType, Dynamic and InvokeDynamic
                // each carry four bytes.
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // Long and Double take two pool slots, hence the extra i++.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                // Class, String, MethodType, Module and Package hold one two-byte index.
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                // MethodHandle holds a kind byte and a two-byte index.
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                // An unknown tag has no known length, so the rest of the pool cannot be read.
                default -> throw new IOException("constant tag " + tag);
            }
        }
        // Pool indices do not change, so fields, methods and attributes after the pool are copied
        // byte for byte.
        in.transferTo(out);
        return bo.toByteArray();
    }

    // ---- framework ----
    static void loadFramework() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", arg.get("framework")).redirectErrorStream(true).start();
        // A line such as "spec resource 0x… android:attr/textColor:" adds "attr/textColor" to
        // frameworkRes and "textColor" to frameworkAttrs.
        Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+?):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = sp.matcher(l);
                if (m.find()) { frameworkRes.add(m.group(1) + "/" + m.group(2)); if (m.group(1).equals("attr")) frameworkAttrs.add(m.group(2)); }
            }
        }
        p.waitFor();
    }

    static boolean knownFrameworkRef(String v) {
        // Checks every @android: and ?android: reference in the text; with no type it counts as an
        // attr, so "?android:textColorPrimary" is looked up as attr/textColorPrimary, and text
        // with no android reference counts as known.
        Matcher m = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)").matcher(v);
        while (m.find()) {
            String type = m.group(1) == null ? "attr" : m.group(1);
            if (!frameworkRes.contains(type + "/" + m.group(2))) return false;
        }
        return true;
    }

    // ---- rewriting ----
    static void collectMacros(Path res) throws Exception {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files in folders whose names start with "values" are read.
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values"))::iterator) {
                String t = Files.readString(f);
                if (!t.contains("<macro")) continue;
                // Matches only macros whose body holds no nested tag.
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(t);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static int qualifierApi(String dir) {
        // "values-v31" gives 31, "drawable-night-v29" gives 29 and "values" gives 0; rewriteRes
        // skips any folder above 29, the framework aapt is given.
        Matcher m = Pattern.compile("-v(\\d+)(?:-|$)").matcher(dir);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    static void rewriteRes(Path src, Path dst) throws Exception {
        List<Path> dirs;
        // Folders and files are sorted so aaptCount numbering comes out the same on every run.
        try (Stream<Path> s = Files.list(src)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path dir : dirs) {
            String dn = dir.getFileName().toString();
            if (qualifierApi(dn) > 29) continue;
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                Path t = dst.resolve(dn).resolve(f.getFileName().toString());
                Files.createDirectories(t.getParent());
                // Non-XML files such as PNGs are copied unchanged.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
                String text = Files.readString(f);
                // Macros are substituted before ids are scanned and before parsing, so ids and
                // values inside macro bodies are seen too.
                text = substituteMacros(text);
                scanIdsIn(text);
                Document d = parse(text);
                if (dn.startsWith("values")) rewriteValues(d);
                else rewriteFile(d, dst, dn, f.getFileName().toString().replaceAll("\\.xml$", ""));
                write(d, t);
            }
        }
    }

    static String substituteMacros(String t) {
        if (!t.contains("@macro/")) return t;
        Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(sb);
        return sb.toString();
    }

    static void rewriteValues(Document d) {
        Element root = d.getDocumentElement();
        // children returns a copy, so removing or replacing nodes does not disturb this loop.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            if (tag.equals("macro")) { root.removeChild(e); continue; }
            // <id name="x"/> is rewritten into the item form, <item type="id" name="x"/>.
            if (tag.equals("id")) {
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
                continue;
            }
            // For example <dimen name="w">50%</dimen> becomes an item of type dimen with format
            // fraction and text 50%.
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element item = d.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                continue;
            }
            if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element a : children(e)) {
                    String n = a.getAttribute("name");
                    // A repeated attr name within one styleable is dropped, keeping the first.
                    if (!seen.add(n)) { e.removeChild(a); continue; }
                    if (n.startsWith("android:")) {
                        // An android: attr unknown to API 29, e.g. android:foo, becomes
                        // android_foo and is recorded for compat.xml, which declares it with
                        // format float; in both cases the format and children go, so the attr is
                        // referenced rather than redefined.
                        if (!frameworkAttrs.contains(n.substring(8))) { a.setAttribute("name", "android_" + n.substring(8)); ids.add("attr:android_" + n.substring(8)); }
                        a.removeAttribute("format");
                        while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                    }
                }
                continue;
            }
            if (tag.equals("style")) {
                for (Element it : children(e)) {
                    String n = it.getAttribute("name");
                    // Items naming an unknown framework attr, or whose value refers to an unknown
                    // framework resource, are removed from the style.
                    if (n.startsWith("android:") && !frameworkAttrs.contains(n.substring(8))) { e.removeChild(it); continue; }
                    if (!knownFrameworkRef(it.getTextContent())) e.removeChild(it);
                }
                // A parent pointing at an unknown framework style is removed, leaving the style
                // without an explicit parent.
                if (!knownFrameworkRef(e.getAttribute("parent"))) e.removeAttribute("parent");
                continue;
            }
            // Any other value whose text refers to an unknown framework resource is dropped whole.
            if (!knownFrameworkRef(e.getTextContent())) root.removeChild(e);
        }
    }

    static void rewriteFile(Document d, Path dst, String dirName, String baseName) throws Exception {
        // Inline <aapt:attr> children go into files of their own.
        NodeList list = d.getElementsByTagNameNS(AAPT_NS, "attr");
        List<Element> inl = new ArrayList<>();
        for (int i = 0; i < list.getLength(); i++) inl.add((Element) list.item(i));
        // Document order lists outer elements first; reversing it handles inner ones first, so the
        // reference each leaves in its parent is already there when the enclosing resource is
        // copied out.
        Collections.reverse(inl); // innermost first
        for (Element a : inl) {
            Element parent = (Element) a.getParentNode();
            String attr = a.getAttribute("name");
            Element child = children(a).get(0);
            // && binds tighter than ||: the result is animator for android:animation, or for an
            // animator-type child when the attr is not android:drawable; e.g. a vector under
            // android:drawable stays drawable.
            String kind = attr.equals("android:animation") || child.getTagName().matches("objectAnimator|animator|set|propertyValuesHolder")
                    && !attr.equals("android:drawable") ? "animator" : "drawable";
            // The folder qualifier is kept, e.g. drawable-v24/ic.xml yields
            // drawable-v24/ic__aapt0.xml.
            String q = dirName.contains("-") ? dirName.substring(dirName.indexOf('-')) : "";
            String name = baseName + "__aapt" + (aaptCount++);
            Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element copy = (Element) nd.importNode(child, true);
            nd.appendChild(copy);
            // The copy loses the namespace declarations of the root it came from, so they are
            // declared again on it.
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:app", "http://schemas.android.com/apk/res-auto");
            parent.removeChild(a);
            // For example, the parent gets android:drawable="@drawable/ic__aapt0".
            parent.setAttributeNS(ANDROID_NS, attr, "@" + kind + "/" + name);
            Path t = dst.resolve(kind + q).resolve(name + ".xml");
            Files.createDirectories(t.getParent());
            stripUnknownAttrs(copy);
            write(nd, t);
        }
        stripUnknownAttrs(d.getDocumentElement());
    }

    static void stripUnknownAttrs(Element e) {
        NamedNodeMap at = e.getAttributes();
        // Walks backwards because removing an attribute shifts the live map's indices.
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) at.item(i);
            // Drops android: attributes unknown to the framework and any attribute whose value
            // refers to an unknown framework resource; namespace declarations hold no such
            // reference and stay.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkAttrs.contains(a.getLocalName())) e.removeAttributeNode(a);
            else if (!knownFrameworkRef(a.getValue())) e.removeAttributeNode(a);
        }
        for (Element c : children(e)) stripUnknownAttrs(c);
    }

    static void scanIds(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) scanIdsIn(Files.readString(f));
        }
    }

    static void scanIdsIn(String t) {
        // Matches "@+id/title" and "@id/title" as "id:title"; "@android:id/…" does not match, so
        // framework ids are never redeclared.
        Matcher m = Pattern.compile("@\\+?id/([\\w.]+)").matcher(t);
        while (m.find()) ids.add("id:" + m.group(1));
    }

    static void writeCompat(Path dir) throws IOException {
        Files.createDirectories(dir.resolve("values"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String i : ids) {
            String[] kv = i.split(":", 2);
            // For example {"attr:android_foo", "id:title"} gives <attr name="android_foo"
            // format="float"/> then <item type="id" name="title"/>.
            if (kv[0].equals("id")) sb.append("<item type=\"id\" name=\"").append(kv[1]).append("\"/>\n");
            else sb.append("<attr name=\"").append(kv[1]).append("\" format=\"float\"/>\n");
        }
        Files.writeString(dir.resolve("values/compat.xml"), sb.append("</resources>\n"));
    }

    // ---- R classes ----
    static void writeRClasses(Path rtxt, List<String> libs, Map<String, String> libPackages, Path work) throws IOException {
        Map<String, String> merged = new LinkedHashMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            // R.txt lines read "type class name value", e.g. "int id title VALUE"; the limit of 4
            // keeps a styleable array's "{ A, B }" whole in the fourth part.
            String[] p = l.split(" ", 4);
            if (p.length == 4) merged.put(p[1] + " " + p[2], l);
        }
        Path out = Paths.get(arg.get("rOut"));
        deleteTree(out);
        Set<String> all = new LinkedHashSet<>(merged.keySet());
        // Each package in the comma list gets an R holding every symbol from the merged R.txt.
        for (String pkg : arg.get("rPackages").split(",")) writeR(out, pkg, all, merged);
        Map<String, Set<String>> byPkg = new TreeMap<>();
        for (Map.Entry<String, String> e : libPackages.entrySet()) {
            Path lt = work.resolve("aar").resolve(e.getKey()).resolve("R.txt");
            if (!Files.exists(lt)) continue;
            // Libraries that share a package merge their symbol keys into one set.
            Set<String> keys = byPkg.computeIfAbsent(e.getValue(), k -> new LinkedHashSet<>());
            for (String l : Files.readAllLines(lt)) {
                String[] p = l.split(" ", 4);
                if (p.length == 4) keys.add(p[1] + " " + p[2] + " " + p[0]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPkg.entrySet()) {
            // Skipped when the package has no symbols or already got a full R above.
            if (e.getValue().isEmpty() || Arrays.asList(arg.get("rPackages").split(",")).contains(e.getKey())) continue;
            Map<String, String> own = new LinkedHashMap<>();
            for (String k : e.getValue()) {
                String[] p = k.split(" ");
                String key = p[0] + " " + p[1];
                // A library symbol missing from the merged R.txt gets a placeholder: 0 for int, an
                // empty array for int[].
                own.put(key, merged.getOrDefault(key, p[2] + " " + p[0] + " " + p[1] + (p[2].equals("int[]") ? " { }" : " 0")));
            }
            writeR(out, e.getKey(), own.keySet(), own);
        }
    }

    static void writeR(Path out, String pkg, Set<String> keys, Map<String, String> lines) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String k : keys) {
            String[] p = lines.get(k).split(" ", 4);
            String v = p[3];
            // For example "{ A, B }" becomes "new int[]{ A, B }", and "{ }" becomes "new int[]{}".
            if (p[0].equals("int[]")) v = "new int[]" + v.replace("{ }", "{}");
            // The TreeMap sorts nested classes by name; fields keep the key order.
            types.computeIfAbsent(p[1], t -> new StringBuilder()).append("    public static final ").append(p[0]).append(' ')
                    .append(p[2]).append(" = ").append(v).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("}\n"));
    }

    // ---- xml helpers ----
    static Document parse(String text) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for getElementsByTagNameNS and getNamespaceURI to match.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    static void write(Document d, Path t) throws Exception {
        Transformer tr = TransformerFactory.newInstance().newTransformer();
        tr.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        tr.transform(new DOMSource(d), new StreamResult(t.toFile()));
    }

    static List<Element> children(Element e) {
        List<Element> r = new ArrayList<>();
        // Only element children are kept, in a new list.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
        return r;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order lists each path before its parent folder, so folders are empty when
        // deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x); }
    }
}
