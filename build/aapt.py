#!/usr/bin/env python3
"""Build step: unpacks the AndroidX AARs that Maven copied to target/aars (classes into
target/classes, resources into target/aar), pins every resource that the committed R.java
names to its number with a generated public.xml, and runs Debian's aapt: target/resources.ap_
for Robolectric and the libraries' R classes in target/gen-r (the app's R is the committed one)."""
import glob, os, re, shutil, subprocess, zipfile

APP = "io.renleno.games.truco.offline.lite"
T = "target"
RES = "src/main/res"
FILE_TYPES = {"layout", "drawable", "mipmap", "xml", "raw", "font", "menu", "anim", "navigation"}

shutil.rmtree(f"{T}/aar", ignore_errors=True)
shutil.rmtree(f"{T}/gen-r", ignore_errors=True)
packages, res_dirs = [], []
for aar in sorted(glob.glob(f"{T}/aars/*.aar")):
    out = f"{T}/aar/" + os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [f"{out}/classes.jar"] + glob.glob(f"{out}/libs/*.jar"):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(f"{T}/classes", [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
    packages.append(re.search(r'package="([^"]+)"', open(f"{out}/AndroidManifest.xml").read()).group(1))
    if glob.glob(f"{out}/res/*"):
        res_dirs.append(f"{out}/res")
    # aapt v1 rejects some of what newer AARs write
    for f in glob.glob(f"{out}/res/*/*.xml"):
        s = open(f, encoding="utf-8").read()
        if "/values" in f:
            s = re.sub(r"<id name=", '<item type="id" name=', s)
            s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", s)
        elif "/layout" in f:
            s = s.replace('"@id/', '"@+id/')
        open(f, "w", encoding="utf-8").write(s)

# the app's resources with a public.xml that gives each defined resource its number in R.java
shutil.rmtree(f"{T}/res", ignore_errors=True)
shutil.copytree(RES, f"{T}/res")
defined = {}
for f in glob.glob(f"{RES}/*/*"):
    folder = os.path.basename(os.path.dirname(f)).split("-")[0]
    name = os.path.basename(f).split(".")[0]
    text = open(f, encoding="utf-8").read()
    if folder in FILE_TYPES:
        defined.setdefault(folder, set()).add(name)
    for t, n in re.findall(r'<(string|color|dimen|style|array|string-array|integer-array)\s+name="([^"]+)"', text):
        defined.setdefault(t.split("-")[-1] if t.endswith("array") else t, set()).add(n.replace(".", "_"))
    for n in re.findall(r'@\+id/(\w+)', text):
        defined.setdefault("id", set()).add(n)
r_java = open(f"src/main/java/{APP.replace('.', '/')}/R.java", encoding="utf-8").read()
lines = []
for t, body in re.findall(r"class (\w+) \{(.*?)\n    \}", r_java, re.S):
    for n, v in re.findall(r"int (\w+) = (\d+);", body):
        if n in defined.get(t, ()):
            name = n.replace("_", ".") if t == "style" else n
            if t == "id":
                lines.append(f'<item type="id" name="{name}"/>')
            lines.append(f'<public type="{t}" name="{name}" id="0x{int(v):08x}"/>')
with open(f"{T}/res/values/public.xml", "w") as f:
    f.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")

os.makedirs(f"{T}/gen-r", exist_ok=True)
cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
       "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", f"{T}/res", "-m"]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["--extra-packages", ":".join(sorted(set(packages))), "-J", f"{T}/gen-r", "-F", f"{T}/resources.ap_"]
subprocess.run(cmd, check=True)
shutil.rmtree(f"{T}/gen-r/" + APP.replace(".", "/"))
