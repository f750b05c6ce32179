# Drops format= on <attr name="android:..."> and a repeated <attr> inside one <declare-styleable> in a library's values files (this aapt refuses them).
import sys, os, re
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith('.xml') or 'values' not in root:
            continue
        p = os.path.join(root, f)
        s = open(p, encoding='utf-8').read()
        def fix(m):
            seen = set(); out = []
            for line in m.group(0).split('\n'):
                a = re.search(r'<attr name="([^"]+)"', line)
                if a and a.group(1) in seen and line.strip().endswith('/>'):
                    continue
                if a: seen.add(a.group(1))
                out.append(line)
            return '\n'.join(out)
        s2 = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
        t = re.sub(r'<declare-styleable.*?</declare-styleable>', fix, s2, flags=re.S)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
