#!/usr/bin/env python3
"""Maven's generate-sources step, as Android's build would do it: fetches the Android libraries of
build/deps.txt and unzips their classes onto the class path, compiles the app's and the libraries'
resources with Debian's aapt into R and the resource apk, and generates the view binding classes."""
import hashlib, io, os, re, subprocess, sys, zipfile
from xml.etree import ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
DEPS = os.path.join(T, "deps")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP = "app.zalvivex.android"
ANDROID = "{http://schemas.android.com/apk/res/android}"
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))


def fetch():
    """Copies every listed artifact out of Maven's repository into target/deps/<main|test|plugin>."""
    groups = {"main": [], "test": [], "plugin": [("org.jetbrains.kotlin", "kotlin-compose-compiler-plugin-embeddable",
                                                  sys.argv[1] if len(sys.argv) > 1 else "2.3.21", "jar")]}
    for line in open(os.path.join(ROOT, "build", "deps.txt")):
        line = line.split("#")[0].split()
        if line:
            parts = line[-1].split(":") + ["aar"]
            groups["test" if line[0] == "test" else "main"].append(tuple(parts[:4]))
    for name, items in groups.items():
        deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>"
                       "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                       for g, a, v, t in items)
        folder = os.path.join(DEPS, name)
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>build</groupId>'
                    f'<artifactId>{name}</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
        subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(folder, "pom.xml"), "dependency:copy-dependencies",
                        "-DoutputDirectory=" + os.path.join(folder, "files"), "-Dmdep.stripVersion=true"], check=True)


def unzip_classes(data, into, names):
    with zipfile.ZipFile(data) as z:
        for entry in z.namelist():
            if entry.endswith("/") or entry.endswith("module-info.class") or entry.startswith("META-INF/versions/") \
                    or entry.upper().startswith("META-INF/MANIFEST") or entry.endswith((".SF", ".RSA", ".DSA")):
                continue
            path = os.path.join(into, entry)
            names.append(entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(z.read(entry))


def unpack(name, into):
    """Unzips the classes of each library; keeps each AAR's res, R.txt and manifest in target/deps/aar/<name>."""
    folder, names = os.path.join(DEPS, name, "files"), []
    for file in sorted(os.listdir(folder)):
        path = os.path.join(folder, file)
        if file.endswith(".jar"):
            unzip_classes(path, into, names)
            continue
        out = os.path.join(DEPS, "aar", file[:-4])
        with zipfile.ZipFile(path) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    unzip_classes(io.BytesIO(z.read(entry)), into, names)
                elif entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                    if not entry.endswith("/"):
                        target = os.path.join(out, entry)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, "wb") as f:
                            f.write(z.read(entry))
    with open(os.path.join(DEPS, name, "classes.txt"), "w") as f:
        f.write("\n".join(names))


def clean(name, into):
    """Drops the classes of earlier compiles (only the libraries' stay), so that no stale class shadows a source."""
    keep = set(open(os.path.join(DEPS, name, "classes.txt")).read().split("\n"))
    for folder, _, files in os.walk(into):
        for file in files:
            path = os.path.join(folder, file)
            if os.path.relpath(path, into) not in keep:
                os.remove(path)


def libraries():
    """(package, folder) of each AAR that has an R.txt."""
    result = []
    base = os.path.join(DEPS, "aar")
    for name in sorted(os.listdir(base)) if os.path.isdir(base) else []:
        folder = os.path.join(base, name)
        manifest = os.path.join(folder, "AndroidManifest.xml")
        if os.path.exists(os.path.join(folder, "R.txt")) and os.path.exists(manifest):
            result.append((ET.parse(manifest).getroot().get("package"), folder))
    return result


def aapt(res_dirs):
    gen = os.path.join(T, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK, "-J", gen,
               "-F", os.path.join(T, "resources.ap_")]
    for folder in res_dirs:
        command += ["-S", folder]
    subprocess.run(command, check=True)
    ids = {}
    for line in open(os.path.join(gen, *APP.split("."), "R.java")):
        m = re.match(r"\s*public static final int (\w+)=(0x[0-9a-f]+);", line)
        if m:
            ids.setdefault(current, {})[m.group(1)] = m.group(2)
        m = re.match(r"\s*public static final class (\w+) \{", line)
        if m:
            current = m.group(1)
    return gen, ids


def library_r(gen, ids):
    """One R class per library package from its R.txt, each id taken from the app's R where it was compiled."""
    spare = {}

    def id_of(kind, name):
        if name in ids.get(kind, {}):
            return ids[kind][name]
        return spare.setdefault((kind, name), hex(0x7f2f0000 + len(spare)))

    done = set()
    for package, folder in libraries():
        if package in done or package == APP:
            continue
        done.add(package)
        classes = {}
        lines = [l.split(None, 3) for l in open(os.path.join(folder, "R.txt")) if l.strip()]
        styleables = []
        for kind, cls, name, value in lines:
            if cls != "styleable":
                classes.setdefault(cls, []).append(f"public static final int {name}={id_of(cls, name)};")
            elif kind == "int[]":
                styleables.append((name, [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", value)], []))
            else:
                styleables[-1][2].append((name, int(value)))
        for name, old, attrs in styleables:
            pairs = sorted((old[i] if old[i] >> 24 == 1 else int(id_of("attr", attr[len(name) + 1:]), 16), attr)
                           for attr, i in attrs)
            body = classes.setdefault("styleable", [])
            body.append("public static final int[] %s={%s};" % (name, ",".join(hex(p[0]) for p in pairs)))
            body += [f"public static final int {attr}={i};" for i, (_, attr) in enumerate(pairs)]
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write(f"package {package};\npublic final class R {{\n")
            for cls, body in classes.items():
                f.write(f"public static final class {cls} {{\n" + "\n".join(body) + "\n}\n")
            f.write("}\n")


def camel(name, upper):
    words = [w for w in re.split(r"[_\W]+", name) if w]
    text = "".join(w[0].upper() + w[1:] for w in words)
    return text if upper else text[0].lower() + text[1:]


def view_type(tag):
    if "." in tag:
        return tag
    if tag in ("View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView"):
        return "android.view." + tag
    return ("android.webkit." if tag == "WebView" else "android.widget.") + tag


def bindings():
    """A ViewBinding class per layout, the way Android's build derives it: a field per view with an id."""
    out = os.path.join(T, "generated-sources", "bindings", *APP.split("."), "databinding")
    os.makedirs(out, exist_ok=True)
    layouts = os.path.join(ROOT, "src", "main", "res", "layout")
    for file in sorted(os.listdir(layouts)) if os.path.isdir(layouts) else []:
        root = ET.parse(os.path.join(layouts, file)).getroot()
        name = camel(file[:-4], True) + "Binding"
        root_type = view_type(root.tag)
        views = [(camel(e.get(ANDROID + "id").split("/")[-1], False), view_type(e.tag), e.get(ANDROID + "id").split("/")[-1], e is root)
                 for e in root.iter() if e.get(ANDROID + "id")]
        fields = "".join(f"  public final {t} {f};\n" for f, t, _, _ in views)
        assign = "".join(f"    this.{f} = {f};\n" for f, _, _, _ in views)
        params = "".join(f", {t} {f}" for f, t, _, _ in views)
        finds = "".join(f"    {t} {f} = ({t}) rootView;\n" if is_root else
                        f"    {t} {f} = rootView.findViewById({APP}.R.id.{i});\n"
                        f"    if ({f} == null) throw new NullPointerException(\"Missing required view with ID: {i}\");\n"
                        for f, t, i, is_root in views)
        args = "".join(f", {f}" for f, _, _, _ in views)
        with open(os.path.join(out, name + ".java"), "w") as f:
            f.write(f"""package {APP}.databinding;

public final class {name} implements androidx.viewbinding.ViewBinding {{
  private final {root_type} rootView;
{fields}
  private {name}({root_type} rootView{params}) {{
    this.rootView = rootView;
{assign}  }}

  @Override
  public {root_type} getRoot() {{
    return rootView;
  }}

  public static {name} inflate(android.view.LayoutInflater inflater) {{
    return inflate(inflater, null, false);
  }}

  public static {name} inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {{
    android.view.View root = inflater.inflate({APP}.R.layout.{file[:-4]}, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }}

  public static {name} bind(android.view.View rootView) {{
{finds}    return new {name}(({root_type}) rootView{args});
  }}
}}
""")


def main():
    stamp = os.path.join(DEPS, "stamp")
    digest = hashlib.sha1(open(os.path.join(ROOT, "build", "deps.txt"), "rb").read()).hexdigest()
    if not os.path.exists(stamp) or open(stamp).read() != digest or not os.path.exists(os.path.join(DEPS, "test", "classes.txt")):
        fetch()
        unpack("main", os.path.join(T, "classes"))
        unpack("test", os.path.join(T, "test-classes"))
        with open(stamp, "w") as f:
            f.write(digest)
    clean("main", os.path.join(T, "classes"))
    clean("test", os.path.join(T, "test-classes"))
    import libres
    gen, ids = aapt([os.path.join(ROOT, "src", "main", "res")] + libres.compiled_dirs(libraries(), os.path.join(DEPS, "libres")))
    library_r(gen, ids)
    bindings()
    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={T}/resources.ap_\nandroid_custom_package={APP}\n")


if __name__ == "__main__":
    main()
