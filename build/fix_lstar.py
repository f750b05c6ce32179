#!/usr/bin/env python3
"""Puts android:lStar back into the generated R classes (run by prepare.sh after aapt).

prepare.sh drops the android:lStar lines from the libraries' res because this aapt links against an
API-29 framework that lacks the attr; the libraries' code still reads R.styleable.<X>_android_lStar
(androidx.core's ColorStateListInflaterCompat), so each styleable that had it gets the framework id
(android.R.attr.lStar, 0x01010647) back in its sorted array, with the index field and the later
indexes shifted. Usage: fix_lstar.py <generated sources dir> <styleable>...
"""
import os
import re
import sys

LSTAR = 0x01010647


def fix(text, name):
    array = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % name, text)
    if array is None or ('%s_android_lStar' % name) in text:
        return text
    ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', array.group(2))]
    pos = sum(1 for v in ids if v < LSTAR)
    ids.insert(pos, LSTAR)
    body = '\n            ' + ', '.join('0x%08x' % v for v in ids) + '\n        '
    text = text[:array.start(2)] + body + text[array.end(2):]

    def shift(m):
        index = int(m.group(2))
        return '%s%d;' % (m.group(1), index + 1 if index >= pos else index)
    text = re.sub(r'(public static final int %s_\w+ = )(\d+);' % name, shift, text)
    field = '        public static final int %s_android_lStar = %d;\n' % (name, pos)
    anchor = re.search(r'public static final int %s_\w+ = \d+;\n' % name, text)
    return text[:anchor.start()] + field.lstrip() + '        ' + text[anchor.start():]


root, names = sys.argv[1], sys.argv[2:]
for directory, _, files in os.walk(root):
    if 'R.java' in files:
        path = os.path.join(directory, 'R.java')
        with open(path) as f:
            text = f.read()
        new = text
        for name in names:
            new = fix(new, name)
        if new != text:
            with open(path, 'w') as f:
                f.write(new)
