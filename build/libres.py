"""Library resources rewritten for Debian's aapt 1 (API 29 framework): one folder per AAR under out/."""
import os, re, shutil, subprocess
from xml.etree import ElementTree as ET

FW = "/usr/share/android-framework-res/framework-res.apk"
NS = {"android": "http://schemas.android.com/apk/res/android", "app": "http://schemas.android.com/apk/res-auto",
      "aapt": "http://schemas.android.com/aapt", "tools": "http://schemas.android.com/tools",
      "xliff": "urn:oasis:names:tc:xliff:document:1.2"}
for k, v in NS.items():
    ET.register_namespace(k, v)
A, AAPT = "{%s}" % NS["android"], "{%s}attr" % NS["aapt"]
REF = re.compile(r"[@?]\+?android:(?:(\w+)/)?([\w.]+)")
K, M = set(), {}


def ok(text):
    return all((t or "attr") + "/" + n in K for t, n in REF.findall(text or ""))


def known(out):
    path = os.path.join(out, "android.txt")
    if not os.path.exists(path):
        dump = subprocess.run(["aapt", "dump", "resources", FW], capture_output=True, text=True, check=True).stdout
        os.makedirs(out, exist_ok=True)
        with open(path, "w") as f:
            f.write("\n".join(re.findall(r"spec resource \S+ android:(\S+): flags=0x4", dump)))
    K.update(open(path).read().split())


def mac(s):
    while s and "@macro/" in s:
        s = re.sub(r"@macro/(\w+)", lambda m: M[m.group(1)], s)
    return s


def values(root):
    for e in list(root):
        tag, text = e.tag, (e.text or "").strip()
        if tag in ("macro", "public", "overlayable", "eat-comment") or tag.startswith("staging-public-group"):
            root.remove(e)
        elif tag == "id":
            e.tag = "item"
            e.set("type", "id")
        elif tag == "dimen" and text.endswith("%"):
            e.tag = "item"
            e.set("type", "dimen")
            e.set("format", "fraction")
        elif tag == "declare-styleable":
            seen = set()
            for a in list(e):
                n = a.get("name", "")
                if n in seen or n.startswith("android:") and "attr/" + n[8:] not in K:
                    e.remove(a)
                elif n.startswith("android:"):
                    a.attrib.pop("format", None)
                    a[:] = []
                seen.add(n)
        for x in e.iter():
            x.text = mac(x.text)
        if tag == "style":
            p = re.sub(r"^@?(android:)(?!\w+/)", r"@\1style/", e.get("parent", ""))
            if not ok(p):
                del e.attrib["parent"]
            for it in list(e):
                n = it.get("name", "")
                if not ok(it.text) or n.startswith("android:") and "attr/" + n[8:] not in K:
                    e.remove(it)


def xml(root, out, kind, qual, name, n):
    for e in list(root.iter()):
        for c in [c for c in e if c.tag == AAPT]:
            child = c[0]
            t = "animator" if child.tag in ("objectAnimator", "set", "animator") else "color" if child.tag == "gradient" else "drawable"
            n[0] += 1
            sub = f"{name}__{n[0]}"
            xml(child, out, t, qual, sub, n)
            p, a = c.get("name").split(":")
            e.set("{%s}%s" % (NS[p], a), f"@{t}/{sub}")
            e.remove(c)
    for e in root.iter():
        for k, v in list(e.attrib.items()):
            if k.startswith(A) and "attr/" + k[len(A):] not in K or not ok(v):
                del e.attrib[k]
            elif v.startswith("@macro/"):
                e.set(k, mac(v))
            elif v.startswith("@id/"):
                e.set(k, "@+id/" + v[4:])
    write(root, os.path.join(out, kind + qual), name + ".xml")


def write(root, folder, file):
    os.makedirs(folder, exist_ok=True)
    ET.ElementTree(root).write(os.path.join(folder, file), "utf-8", xml_declaration=True)


def library(res, out):
    for e in ET.parse(os.path.join(res, "values", "values.xml")).getroot().iter("macro") \
            if os.path.exists(os.path.join(res, "values", "values.xml")) else []:
        M[e.get("name")] = e.text.strip()
    for d in sorted(os.listdir(res)):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > 29:
            continue
        kind, qual = d.split("-")[0], d[len(d.split("-")[0]):]
        for f in sorted(os.listdir(os.path.join(res, d))):
            src = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                os.makedirs(os.path.join(out, d), exist_ok=True)
                shutil.copy(src, os.path.join(out, d, f))
            elif kind == "values":
                root = ET.parse(src).getroot()
                values(root)
                write(root, os.path.join(out, d), f)
            else:
                xml(ET.parse(src).getroot(), out, kind, qual, f[:-4], [0])


def compiled_dirs(libraries, out):
    known(out)
    dirs = []
    for package, folder in libraries:
        res, dest = os.path.join(folder, "res"), os.path.join(out, os.path.basename(folder))
        if not os.path.isdir(res):
            continue
        stamp = dest + ".stamp"
        newest = max(os.path.getmtime(os.path.join(folder, "R.txt")), os.path.getmtime(__file__))
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < newest:
            shutil.rmtree(dest, ignore_errors=True)
            library(res, dest)
            open(stamp, "w").close()
        dirs.append(dest)
    return dirs
