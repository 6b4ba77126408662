#!/usr/bin/env python3
# Generates src/main/res (public.xml, values, layouts, drawables, ...) from the Java code.
# Sources: the decompiled R$*.java tables (or, once deleted, their copy in git history and the existing
# public.xml), the data-binding mapper (tag -> layout id, tag -> binding class), the *BindingImpl classes
# (slot -> view id / cast type / includes), literal 0x7f... ids and every R.<type>.<name> in the code.
# Re-runnable: pins already in src/main/res/values/public.xml keep their ids.
# Usage (from the project root): python3 build/gen_res.py
import os, re, sys, subprocess, zlib, struct, hashlib, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
SRC = ['src/main/java', 'stubs']
RES = 'src/main/res'
TYPE_BYTE = {'anim': 0x01, 'animator': 0x02, 'array': 0x03, 'attr': 0x04, 'bool': 0x05, 'color': 0x06,
             'dimen': 0x07, 'drawable': 0x08, 'font': 0x09, 'id': 0x0a, 'integer': 0x0b, 'interpolator': 0x0c,
             'layout': 0x0d, 'menu': 0x0e, 'mipmap': 0x0f, 'plurals': 0x10, 'raw': 0x11, 'string': 0x12,
             'style': 0x13, 'transition': 0x14, 'xml': 0x15}
BYTE_TYPE = {v: k for k, v in TYPE_BYTE.items()}
RTYPES = set(TYPE_BYTE) | {'styleable'}
ANDROID = 'http://schemas.android.com/apk/res/android'
APP_NS = 'http://schemas.android.com/apk/res-auto'

# ---------------------------------------------------------------- reading the code
STRIP = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'', re.S)


def strip_comments(text):
    return STRIP.sub(lambda m: m.group(0) if m.group(0)[0] in '"\'' else ' ', text)


def java_files():
    out = []
    for d in SRC:
        for dp, dn, fn in os.walk(d):
            for f in fn:
                if f.endswith('.java'):
                    out.append(os.path.join(dp, f))
    return sorted(out)


FILES = {}
for p in java_files():
    with open(p, encoding='utf-8', errors='replace') as fh:
        FILES[p] = strip_comments(fh.read())


def is_rdollar(p):
    return re.search(r'/R\$\w+\.java$', p) is not None or p.endswith('com/dorviria/x264/R.java')


def is_mapper(p):
    return '/app/databinding/LayoutBinderMapper' in p


CODE = {p: t for p, t in FILES.items() if not is_rdollar(p)}

# class index: simple name -> [fqn], fqn -> (path, super simple/fqn name, imports)
PKG_RE = re.compile(r'^\s*package\s+([\w.]+)\s*;', re.M)
IMP_RE = re.compile(r'^\s*import\s+([\w.]+)\s*;', re.M)
CLS_RE = re.compile(r'\b(?:class|interface)\s+(\w+)\s*(?:<[^{]*?>)?\s*(?:extends\s+([\w.]+))?')
CLASSES = {}
SIMPLE = collections.defaultdict(list)
FILE_IMPORTS = {}
FILE_PKG = {}
for p, t in CODE.items():
    m = PKG_RE.search(t)
    pkg = m.group(1) if m else ''
    FILE_PKG[p] = pkg
    imps = {}
    for i in IMP_RE.findall(t):
        imps[i.rsplit('.', 1)[-1]] = i
    FILE_IMPORTS[p] = imps
    base = os.path.basename(p)[:-5].split('.')[0]
    for cm in CLS_RE.finditer(t):
        if cm.group(1) != base:
            continue
        fqn = (pkg + '.' if pkg else '') + base
        CLASSES[fqn] = (p, cm.group(2), imps, pkg)
        SIMPLE[base].append(fqn)
        break


def resolve(simple, path):
    """Fully qualified name of a simple type name as seen from a file."""
    if '.' in simple:
        return simple
    imps = FILE_IMPORTS.get(path, {})
    if simple in imps:
        return imps[simple]
    pkg = FILE_PKG.get(path, '')
    if (pkg + '.' + simple) in CLASSES:
        return pkg + '.' + simple
    if simple in ANDROID_WIDGETS:
        return 'android.widget.' + simple
    if simple in ANDROID_VIEWS:
        return 'android.view.' + simple
    if len(SIMPLE.get(simple, [])) == 1:
        return SIMPLE[simple][0]
    return simple


def superclass(fqn):
    c = CLASSES.get(fqn)
    if not c or not c[1]:
        return None
    return resolve(c[1], c[0])


ANDROID_WIDGETS = set('''TextView EditText ImageView ImageButton Button LinearLayout FrameLayout RelativeLayout
ScrollView HorizontalScrollView ProgressBar SeekBar CheckBox RadioButton RadioGroup Switch Space ListView GridView
TableLayout TableRow ViewFlipper ViewAnimator ViewSwitcher VideoView CheckedTextView Chronometer TextClock
AutoCompleteTextView MultiAutoCompleteTextView ToggleButton RatingBar Spinner NumberPicker DatePicker TimePicker
CalendarView GridLayout AbsoluteLayout CompoundButton ImageSwitcher TextSwitcher AdapterViewFlipper
ExpandableListView QuickContactBadge Toolbar'''.split())
ANDROID_VIEWS = set('View ViewGroup ViewStub SurfaceView TextureView'.split())
ABSTRACT_VIEWS = {'ViewGroup': 'FrameLayout', 'CompoundButton': 'CheckBox', 'AbsListView': 'ListView',
                  'AdapterView': 'ListView', 'AbsSeekBar': 'SeekBar', 'ViewStub': 'View'}
GROUP_HINT = re.compile(r'(Layout|Group|ScrollView|ViewPager\d?|Pager|RecyclerView|Container|Toolbar|CardView|'
                        r'Root|Frame|Panel|Keyboard|Banner|Bar|Space)$')
NOT_GROUP = {'ProgressBar', 'SeekBar', 'RatingBar', 'Space', 'AbsSeekBar', 'TomatoProgressBar', 'DragCircleProgressBar',
             'VideoRangeBar', 'TickSeekBar', 'ContentLoadingProgressBar'}
SCROLLERS = {'ScrollView', 'HorizontalScrollView', 'NestedScrollView'}
NO_CHILDREN = {'RecyclerView', 'ListView', 'GridView', 'CommonRecyclerView', 'ViewPager2', 'ExpandableListView',
               'Spinner'}


def is_group(fqn):
    seen = set()
    while fqn and fqn not in seen:
        seen.add(fqn)
        s = fqn.rsplit('.', 1)[-1]
        if s in NOT_GROUP:
            return False
        if s in ('ViewGroup', 'LinearLayout', 'FrameLayout', 'RelativeLayout', 'ConstraintLayout',
                 'CoordinatorLayout', 'ScrollView', 'NestedScrollView', 'HorizontalScrollView', 'CardView',
                 'RecyclerView', 'ViewPager', 'DrawerLayout', 'AppBarLayout', 'SwipeRefreshLayout'):
            return True
        if s in ('View', 'TextView', 'ImageView', 'EditText', 'Button', 'ProgressBar', 'SurfaceView',
                 'TextureView', 'WebView'):
            return False
        sup = superclass(fqn)
        if not sup:
            return bool(GROUP_HINT.search(s))
        fqn = sup
    return False


UNRESOLVED = set()


def view_tag(fqn):
    """XML element name of a view class."""
    s = fqn.rsplit('.', 1)[-1]
    if s in ABSTRACT_VIEWS:
        return ABSTRACT_VIEWS[s]
    if fqn.startswith('android.widget.') or fqn.startswith('android.view.') or fqn.startswith('android.webkit.'):
        return s
    if '.' not in fqn:
        if not (s in ANDROID_WIDGETS or s in ANDROID_VIEWS or s == 'WebView'):
            UNRESOLVED.add(s)
        return s if (s in ANDROID_WIDGETS or s in ANDROID_VIEWS or s == 'WebView') else 'View'
    return fqn


def base_simple(tag):
    return tag.rsplit('.', 1)[-1]


# ---------------------------------------------------------------- AAR resources (names per type)
AAR = collections.defaultdict(set)   # type -> names defined by compiled AARs
AAR_ATTR_FMT = {}


def scan_aars():
    for f in sorted(os.listdir('target/aars')) if os.path.isdir('target/aars') else []:
        if not f.endswith('.aar'):
            continue
        d = os.path.join('target/aar', f[:-4], 'res')
        if not os.path.isdir(d):
            continue
        for sub in os.listdir(d):
            typ = sub.split('-')[0]
            sd = os.path.join(d, sub)
            for fn in os.listdir(sd):
                fp = os.path.join(sd, fn)
                try:
                    txt = open(fp, encoding='utf-8', errors='replace').read() if fn.endswith('.xml') else ''
                except OSError:
                    txt = ''
                for i in re.findall(r'@\+id/(\w+)', txt):
                    AAR['id'].add(i)
                if typ != 'values':
                    AAR[typ].add(fn.split('.')[0])
                    continue
                for m in re.finditer(r'<(\w[\w-]*)\s+([^>]*?)name="([\w.:]+)"([^>]*)>', txt):
                    tag, attrs, name = m.group(1), m.group(2) + m.group(4), m.group(3)
                    name = name.replace('.', '_')
                    if tag == 'item':
                        tm = re.search(r'type="(\w+)"', attrs)
                        if tm:
                            AAR[tm.group(1)].add(name)
                        continue
                    if tag in ('string-array', 'integer-array', 'array'):
                        AAR['array'].add(name)
                    elif tag == 'declare-styleable':
                        AAR['styleable'].add(name)
                    elif tag == 'attr':
                        if ':' not in m.group(3):
                            AAR['attr'].add(name)
                            fm = re.search(r'format="([^"]*)"', attrs)
                            if fm:
                                AAR_ATTR_FMT[name] = fm.group(1)
                    elif tag in TYPE_BYTE:
                        AAR[tag].add(name)


if not os.path.isdir('target/aar'):
    sys.exit('gen_res.py: target/aar is missing; run build/resources.sh once first (it unpacks the AARs, '
             'whose resource names must not be redefined here)')
scan_aars()


def aar_has(typ, name):
    return name in AAR.get(typ, ())


# ---------------------------------------------------------------- known name/id pairs
PINS = {}      # (type, name) -> id
BYID = {}      # id -> (type, name)
RDOLLAR = {}   # (type, name) -> id from the decompiled R tables


def pin(typ, name, rid, force=False):
    key = (typ, name)
    if key in PINS:
        return PINS[key] == rid
    if rid in BYID:
        return False
    if (rid >> 16) & 0xff != TYPE_BYTE[typ]:
        return False
    PINS[key] = rid
    BYID[rid] = key
    return True


INT_FIELD = re.compile(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')


def parse_rtable(text, typ=None):
    out = []
    if typ:
        for n, v in INT_FIELD.findall(text):
            out.append((typ, n, int(v, 0)))
        return out
    # whole R class with nested classes
    for m in re.finditer(r'class\s+(\w+)\s*\{([^{}]*)\}', text):
        if m.group(1) in TYPE_BYTE:
            for n, v in INT_FIELD.findall(m.group(2)):
                out.append((m.group(1), n, int(v, 0)))
    return out


def rdollar_sources():
    found = {p: t for p, t in FILES.items() if is_rdollar(p)}
    if found:
        return found
    # deleted: read them from HEAD, or from the last commit that still had them
    try:
        head = subprocess.run(['git', 'ls-tree', '-r', '--name-only', 'HEAD', 'src/main/java'],
                              capture_output=True, text=True).stdout.split('\n')
        out = {n: subprocess.run(['git', 'show', 'HEAD:' + n], capture_output=True, text=True).stdout
               for n in head if is_rdollar(n)}
        if out:
            return out
        rev = subprocess.run(['git', 'log', '--diff-filter=D', '--format=%H', '-1', '--', 'src/main/java/com/dorviria/x264/R.java'],
                             capture_output=True, text=True).stdout.strip()
        if not rev:
            return {}
        names = subprocess.run(['git', 'ls-tree', '-r', '--name-only', rev + '^', 'src/main/java'],
                               capture_output=True, text=True).stdout.split('\n')
        out = {}
        for n in names:
            if is_rdollar(n):
                out[n] = subprocess.run(['git', 'show', rev + '^:' + n], capture_output=True, text=True).stdout
        return out
    except Exception:
        return {}


for p, t in sorted(rdollar_sources().items()):
    m = re.search(r'/R\$(\w+)\.java$', p)
    for typ, n, v in parse_rtable(strip_comments(t), m.group(1) if m else None):
        if typ in TYPE_BYTE:
            RDOLLAR[(typ, n)] = v

# ---------------------------------------------------------------- data-binding mapper
TAG_ID = {}      # tag -> layout id
TAG_CLASS = {}   # tag -> binding class fqn
for p, t in CODE.items():
    if '/app/databinding/' not in p:
        continue
    for tag, v in re.findall(r'\.put\(\s*"layout/(\w+)_0"\s*,\s*(?:Integer\.valueOf\()?\s*(0x[0-9a-fA-F]+|\d+)', t):
        TAG_ID[tag] = int(v, 0)
    for m in re.finditer(r'"layout/(\w+)_0"\s*\.equals\(', t):
        nm = re.compile(r'new\s+([\w.]+)\s*\(').search(t, m.end(), m.end() + 800)
        if nm:
            TAG_CLASS[m.group(1)] = resolve(nm.group(1), p)
TAG_OF_ID = {v: k for k, v in TAG_ID.items()}

# ---------------------------------------------------------------- binding classes
BINDING_ROOT = 'androidx.databinding.ViewDataBinding'


def chain(fqn):
    out = []
    while fqn and fqn not in out and len(out) < 12:
        out.append(fqn)
        fqn = superclass(fqn)
    return out


BIND_TAGS = collections.defaultdict(set)   # binding type (any level) -> tags
for tag, cls in TAG_CLASS.items():
    for c in chain(cls):
        BIND_TAGS[c].add(tag)
        BIND_TAGS[c.rsplit('.', 1)[-1]].add(tag)


def binding_types_in(text, path):
    out = []
    for w in re.findall(r'\b([A-Z]\w*Binding\w*)\b', text):
        f = resolve(w, path)
        if f in BIND_TAGS or w in BIND_TAGS:
            out.append(f if f in BIND_TAGS else w)
    return out


# ---------------------------------------------------------------- references in the code
REF_RE = re.compile(r'(?<![\w$])((?:[a-z_][\w]*\.)*)R\.(\w+)\.(\w+)')
REFS = collections.defaultdict(lambda: collections.defaultdict(list))   # type -> name -> [(path, pos)]
for p, t in CODE.items():
    for m in REF_RE.finditer(t):
        if m.group(1) == 'android.' or m.group(2) not in RTYPES:
            continue
        REFS[m.group(2)][m.group(3)].append((p, m.start()))

LIT_RE = re.compile(r'(?<![\w.])(0[xX]7[fF][0-9a-fA-F]{6}|21[23]\d{7})(?![\w.])')
LITS = collections.defaultdict(list)   # id -> [(path, pos)]
for p, t in CODE.items():
    if is_mapper(p):
        continue
    for m in LIT_RE.finditer(t):
        v = int(m.group(1), 0)
        tb = (v >> 16) & 0xff
        if v >> 24 == 0x7f and tb in BYTE_TYPE and tb not in (0x09, 0x0c, 0x11):
            LITS[v].append((p, m.start()))

# ---------------------------------------------------------------- layout aliases
LAYOUT_TAG = {}   # layout file name -> mapper tag whose content (and root tag) it carries


def stmt_around(text, pos):
    a = max(text.rfind(';', 0, pos), text.rfind('{', 0, pos), text.rfind('}', 0, pos))
    b = text.find(';', pos)
    return text[a + 1:b if b > 0 else pos + 200]


def enclosing_class_decl(text, pos):
    best = None
    for m in re.finditer(r'\bclass\s+\w+\s*(?:<[^{]*?>)?\s*(?:extends\s+[^{]*)?\{', text[:pos]):
        best = m.group(0)
    return best or ''


def tags_of(types):
    tags = set()
    for ty in types:
        tags |= BIND_TAGS.get(ty, set())
    return tags


def tags_for_ref(p, pos):
    """Mapper tags a layout reference stands for, judged from the binding type the code expects there."""
    text = CODE[p]
    st = stmt_around(text, pos)
    types = set(binding_types_in(st, p))
    # "View v = inflate(R.layout.x); ... field = DataBindingUtil.bind(v)": the binding type of that field
    vm = re.match(r'\s*(?:final\s+)?[A-Z][\w.]*\s+(\w+)\s*=', st)
    if not types and vm:
        bm = re.compile(r'(?:this\.)?(\w+)\s*=[^;]*DataBindingUtil\.bind\(\s*' + vm.group(1) + r'\s*\)').search(text, pos, pos + 600)
        fd = bm and re.search(r'\b([A-Z]\w*Binding\w*)(?:<[^>;]*>)?\s+' + bm.group(1) + r'\s*[;=]', text)
        if fd:
            types = set(binding_types_in(fd.group(1), p))
    if types:
        tags = tags_of(types)
        return tags if len(tags) == 1 else set()
    if not re.match(r'\s*return\s+(?:[\w.]*R\.layout\.\w+|0[xX]7[fF][0-9a-fA-F]{6}|21[23]\d{7})\s*$', st):
        return set()
    # "return R.layout.x" in a getLayout...() method: the binding type of the class
    types = set(binding_types_in(enclosing_class_decl(text, pos), p))
    if not types:
        # cells: the binding type of the file's view holder (class Holder extends ...ViewHolder<XBinding>)
        holders = set(re.findall(r'extends\s+[\w.]*Holder\s*<\s*([A-Z]\w*Binding\w*)\s*>', text))
        if len(holders) == 1:
            types = set(binding_types_in(next(iter(holders)), p))
    if not types:
        named = set(re.findall(r'\b([A-Z]\w*Binding\w*)\b', text)) - {'ViewDataBinding', 'DataBindingUtil'}
        if len(named) != 1:
            return set()
        types = set(binding_types_in(text, p))
    tags = tags_of(types)
    return tags if len(tags) == 1 else set()


old_public = {}
if os.path.exists(RES + '/values/public.xml'):
    for t, n, i in re.findall(r'<public type="(\w+)" name="(\w+)" id="(0x[0-9a-f]+)"',
                              open(RES + '/values/public.xml').read()):
        old_public[(t, n)] = int(i, 16)

code_layouts = REFS['layout']
used_tag_names = {n for n in code_layouts if n in TAG_ID}
alias_of_tag = {}
for name in sorted(code_layouts):
    if name in TAG_ID:
        LAYOUT_TAG[name] = name
        continue
    if ('layout', name) in RDOLLAR:
        continue
    tg = TAG_OF_ID.get(old_public.get(('layout', name)))
    if tg and tg not in used_tag_names and tg not in alias_of_tag:
        # a layout pinned at a mapper tag's id keeps carrying that tag
        LAYOUT_TAG[name] = tg
        alias_of_tag[tg] = name
        continue
    votes = collections.Counter()
    for p, pos in code_layouts[name]:
        for tg in tags_for_ref(p, pos):
            votes[tg] += 1
    if len(votes) == 1:
        tg = next(iter(votes))
        LAYOUT_TAG[name] = tg
        if tg not in used_tag_names and tg not in alias_of_tag:
            alias_of_tag[tg] = name

# ---------------------------------------------------------------- pins
for (typ, n), v in sorted(RDOLLAR.items(), key=lambda kv: kv[1]):
    pin(typ, n, v)
for tag, v in sorted(TAG_ID.items()):
    pin('layout', alias_of_tag.get(tag, tag), v)
for v in sorted(LITS):
    typ = BYTE_TYPE[(v >> 16) & 0xff]
    if v not in BYID:
        pin(typ, '%s_%08x' % (typ, v), v)
for (typ, n), v in sorted(old_public.items(), key=lambda kv: kv[1]):
    if typ == 'attr':
        continue
    if (typ, n) not in PINS and v not in BYID and not (typ == 'layout' and n in TAG_ID and n in alias_of_tag):
        pin(typ, n, v)

for tag in TAG_ID:
    name = BYID[TAG_ID[tag]][1]
    LAYOUT_TAG.setdefault(name, tag)
# nameless literal layout ids bound through a binding type: carry that binding's tag
for v, occ in sorted(LITS.items()):
    if BYID.get(v, ('',))[0] != 'layout' or v in TAG_OF_ID:
        continue
    votes = collections.Counter()
    for p, pos in occ:
        for tg in tags_for_ref(p, pos):
            votes[tg] += 1
    if len(votes) == 1:
        LAYOUT_TAG.setdefault(BYID[v][1], next(iter(votes)))

# ---------------------------------------------------------------- what the app must define
DEFS = collections.defaultdict(set)   # type -> names to define in res
for (typ, n) in PINS:
    if not aar_has(typ, n):
        DEFS[typ].add(n)
for typ, names in REFS.items():
    if typ == 'styleable':
        continue
    for n in names:
        if (typ, n) not in PINS and not aar_has(typ, n):
            DEFS[typ].add(n)
# emoji drawables looked up by name (getIdentifier(code, "drawable")): em321..em380
if any('getEmojiCode' in t for t in CODE.values()):
    for i in range(321, 381):
        DEFS['drawable'].add('em%d' % i)

# ---------------------------------------------------------------- styleables
STYLEABLE_FORMATS = {
    # read by index only: names chosen here, ids pinned in this order
    'ProgressDrawable': [('progressStrokeWidth', 'dimension'), ('progressStartAngle', 'float'),
                         ('progressDrawableStyle', 'reference')],
    'ShaderCircleDrawable': [('shaderCircleRadius', 'dimension'), ('shaderCircleStyle', 'reference')],
    'StudyModelButton': [('studyModelTitle', 'string'), ('studyModelIcon', 'reference'),
                         ('studyModelSubtitle', 'string')],
}
GETTER_FMT = [('getDimension', 'dimension'), ('getColor', 'color|reference'), ('getBoolean', 'boolean'),
              ('getResourceId', 'reference|color'), ('getFloat', 'float'), ('getInt', 'integer'),
              ('getString', 'string'), ('getText', 'string'), ('getDrawable', 'reference')]
STYLEABLES = collections.OrderedDict()
for n in sorted(REFS.get('styleable', {})):
    if '_' in n:
        continue
    STYLEABLES[n] = []
for n, occ in sorted(REFS.get('styleable', {}).items()):
    if '_' not in n:
        continue
    base, attr = None, None
    for s in STYLEABLES:
        if n.startswith(s + '_'):
            base, attr = s, n[len(s) + 1:]
    if base is None:
        base, attr = n.split('_', 1)
        STYLEABLES.setdefault(base, [])
    fmt = 'string'
    for p, pos in occ:
        line = CODE[p][max(0, pos - 120):pos]
        for g, f in GETTER_FMT:
            if re.search(g + r'\w*\(\s*$', line):
                fmt = f
                break
    STYLEABLES[base].append((attr, fmt))
for s, attrs in STYLEABLE_FORMATS.items():
    if s in STYLEABLES and not STYLEABLES[s]:
        STYLEABLES[s] = attrs
app_attrs = []
for s, attrs in STYLEABLES.items():
    for a, f in attrs:
        if a not in [x[0] for x in app_attrs] and not aar_has('attr', a):
            app_attrs.append((a, f))


# ---------------------------------------------------------------- allocation of the remaining names
def alloc(typ, name):
    if (typ, name) in PINS:
        return
    if (typ, name) in old_public and old_public[(typ, name)] not in BYID:
        if pin(typ, name, old_public[(typ, name)]):
            return
    base = 0x7f000000 | (TYPE_BYTE[typ] << 16)
    used = {i & 0xffff for i in BYID if (i >> 16) == (base >> 16)}
    e = 0
    while e in used:
        e += 1
    pin(typ, name, base | e)


for a, f in app_attrs:   # attrs first, in styleable order, so index-only styleables keep their order
    alloc('attr', a)
for typ in sorted(DEFS):
    for n in sorted(DEFS[typ]):
        alloc(typ, n)

# one entry of every type pinned so unpinned types cannot take a used type byte
EXTRA_FILES = {}
for typ in TYPE_BYTE:
    if any(k[0] == typ for k in PINS):
        continue
    if AAR.get(typ):
        alloc(typ, sorted(AAR[typ])[0])
    else:
        n = typ + '_placeholder'
        DEFS[typ].add(n)
        alloc(typ, n)


# ---------------------------------------------------------------- helpers for output
def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;').replace('"', '&quot;').replace("'", "\\'")


# Words for the strings the code uses and the preference rows' titles ('pref.<key>'), written from what the code
# does with them: build/strings.tsv, a line each, name<TAB>value.
WORDS = dict(line.rstrip('\n').split('\t', 1) for line in open('build/strings.tsv', encoding='utf-8') if '\t' in line)


# Written by hand (whole-screen layouts and menus the generator cannot infer); never overwritten.
HAND = {'xml/file_paths.xml', 'layout/activity_home_navigation.xml', 'menu/menu_home_bottom_tab.xml',
        'menu/menu_home_drawer.xml', 'layout/recycler_list.xml', 'layout/fragment_home_discord.xml',
        'layout/layout_discord_chat_keyboard.xml', 'layout/title_text.xml',
        'layout/activity_detail.xml', 'layout/fragment_base_detail.xml',
        'layout/widget_chat_keyboard.xml', 'layout/item_text_chat_view.xml',
        'xml/setting_main_page.xml', 'xml/setting_privacy_page.xml', 'xml/xml_7f150000.xml',
        'layout/view_pager_tab.xml', 'layout/fragment_all_album.xml',
        'layout/fragment_single_video.xml', 'layout/item_album_media_view.xml',
        'layout/item_select_preview_photo.xml', 'layout/layout_icon_text4.xml',
        'layout/fragment_home_page.xml', 'layout/drawer_menu_badge.xml', 'layout/feed_detail.xml',
        'layout/layout_custom_video_detail.xml', 'layout/view_custom_video_player.xml',
        'layout/item_share_study_room_view.xml', 'layout/viewholder_in_out_interest_level_one.xml',
        'layout/interest_big_button.xml', 'xml/xml_7f150008.xml',
        'xml/setting_community_manager.xml', 'xml/preference_admin_setting.xml',
        'layout/item_image_chat_view.xml', 'layout/item_three_text.xml', 'layout/layout_publish_edit_back_action_sheet_dialog.xml',
        'layout/item_share_feed_chat_view.xml', 'layout/item_share_community_feed_chat_view.xml', 'layout/svga_detail.xml',
        'layout/detail_info.xml',
        'layout/activity_crop_page.xml', 'layout/sticker_edit_panel.xml',
        'layout/feed_one_image.xml', 'layout/image_text_pair3.xml', 'layout/layout_share_feed_keyboard.xml',
        'layout/content_grid.xml', 'layout/article_detail.xml',
        'layout/layout_common_discord_setting_tab.xml', 'layout/item_discord_member.xml',
        'layout/layout_7f0d0067.xml', 'layout/cover_item.xml',
        'layout/fm_study_room.xml',
        'layout/item_group_or_channel.xml', 'layout/dialog_alert_basic.xml',
        'layout/activity_publish_preview.xml', 'layout/title_desc.xml', 'layout/publish_settings.xml',
        'layout/activity_draft_box_page.xml', 'layout/fragment_cut.xml', 'layout/layout_video_range_bar.xml',
        'layout/activity_crop_video.xml', 'layout/activity_cover_editor.xml',
        'layout/fragment_search_tag.xml', 'layout/layout_share_calendar_mood_preview.xml', 'layout/item_tool_preview.xml', 'layout/item_feed_draft.xml', 'layout/contained_card.xml', 'layout/item_staggered_mood_small_feed.xml', 'layout/item_vertical_mood_feed.xml', 'layout/relative_container.xml', 'layout/calendar_page_layout.xml', 'layout/switch_text.xml', 'layout/fragment_user_notes.xml', 'layout/layout_moment_sticker_item.xml', 'layout/item_together_plan_tip_chat_view.xml', 'layout/item_unfold_comment_tip.xml', 'layout/video_player.xml', 'layout/two_image_frame.xml', 'layout/recycler_page.xml', 'layout/ucrop_frame_ratio_select.xml', 'layout/fragment_home_find.xml', 'layout/activity_setting_main.xml', 'layout/recycler_17.xml', 'layout/fragment_search_create_chat.xml', 'layout/dialog_follow_guide.xml', 'layout/single_text.xml', 'layout/dialog_sticker.xml', 'layout/feed_six_image.xml', 'layout/feed_four_image.xml', 'layout/layout_im_single_msg_discord_invite.xml', 'layout/progress_image.xml', 'layout/profile_header.xml', 'layout/layout_header_expandable_item.xml', 'layout/expandable_text.xml', 'layout/frame_list.xml', 'layout/image_stats.xml', 'layout/image_space.xml', 'layout/cell_three_image.xml', 'layout/adapter_image_relative.xml', 'layout/adapter_text_pair.xml', 'layout/image_label3.xml', 'layout/follow_item.xml', 'layout/item_visible_only.xml', 'layout/item_clickable.xml', 'layout/item_feed_image_grid_row.xml', 'layout/item_feed_image_grid_first_row.xml', 'layout/item_feed_image_grid.xml', 'layout/item_option_picker_text_with_text.xml', 'layout/tomato_task_view.xml', 'layout/image_frame6.xml', 'layout/dialog_study_room_members.xml', 'layout/layout_larger_text.xml', 'layout/dialog_together_plan_item_edit.xml', 'layout/image_dual_text.xml', 'layout/item_list_paper_ball.xml', 'layout/layout_publish_tool_exit.xml', 'layout/feed_ten_image.xml', 'layout/feed_nine_image.xml', 'layout/feed_eight_image.xml', 'layout/feed_seven_image.xml', 'layout/feed_five_image.xml', 'layout/feed_two_image.xml', 'layout/item_calendar_note.xml', 'layout/view_feed_ten.xml', 'layout/view_feed_nine.xml', 'layout/view_feed_eight.xml', 'layout/view_feed_seven.xml', 'layout/view_feed_six.xml', 'layout/view_feed_five.xml', 'layout/view_feed_four.xml', 'layout/view_feed_third.xml', 'layout/view_feed_two.xml', 'layout/view_feed_single.xml', 'layout/item_chat_profile_share_feed.xml', 'layout/dialog_share_to_friend.xml', 'layout/dialog_save_draft.xml', 'layout/layout_action_dialog_tip.xml', 'layout/item_live_sticker_select.xml', 'layout/item_mood_background.xml', 'layout/item_guide_album_media_view.xml', 'layout/item_interest.xml', 'layout/item_discord_search.xml', 'layout/item_feed_by_time_time.xml', 'layout/item_feed_by_time.xml', 'layout/item_follow_community_banner.xml', 'layout/item_community_right_card.xml', 'layout/item_quality_head_h5.xml', 'layout/item_quality_head_topic.xml', 'layout/item_quality_head_user.xml', 'layout/item_filter_select.xml', 'layout/item_grade_modify.xml', 'layout/fragment_set_introduction.xml'}
HAND |= {'layout/dual_recycler.xml', 'layout/item_discord_info_head.xml', 'layout/edit_finish_share_name.xml', 'layout/activity_study_finish.xml', 'layout/activity_tomato_finish.xml'}  # discord tab page, finish cards' share button and dialog
HAND |= {'layout/cmm_enter_school_time_input.xml', 'layout/layout_date_picker_center_text.xml', 'layout/edit_title_4.xml', 'layout/activity_set_school.xml', 'layout/activity_add_school_layout.xml', 'layout/activity_setting_textview_choose.xml', 'layout/layout_live_operate_view.xml', 'layout/activity_study_room_detail.xml', 'layout/fragment_gender_modify.xml', 'values/attrs_title_bar.xml', 'layout/activity_im_chat_msg.xml'}  # ID check, school, pickers, room operate bar, gender sheet, chat screen

HAND |= {'layout/image_larger_text.xml', 'layout/item_calendar_note.xml', 'layout/item_feed_small.xml'}  # profile share list rows
HAND |= {'layout/activity_guide_after_register_page.xml', 'layout/activity_publish_tool_preview.xml', 'layout/layout_publish_custom_bottom.xml'}  # registration guide, publish screen
HAND |= {'layout/item_level_2_comment.xml', 'layout/widget_tag_layout.xml', 'layout/item_feed_photo.xml', 'layout/layout_photo_detail_botton_bar.xml', 'layout/activity_feed_photo_detail.xml'}  # reply rows, tagged pictures, the photo detail's input bar
HAND |= {'layout/activity_welcome_page.xml', 'layout/layout_login_page_view.xml', 'layout/activity_publisher_select.xml', 'layout/layout_three_text.xml', 'layout/view_text_triple.xml', 'layout/layout_discord_setting_action_sheet_dialog.xml', 'layout/fragment_home_mine.xml', 'layout/item_user_profile_info.xml', 'layout/item_user_profile_self_head_btn.xml', 'layout/item_user_profile_not_self_head_btn.xml', 'layout/phone_login_help_bottom_dialog_layout.xml', 'layout/activity_phone_login_help.xml', 'layout/layout_detail_head_location.xml', 'layout/activity_together_plans.xml', 'layout/layout_input_together_plan.xml', 'layout/image_larger_text.xml', 'layout/item_calendar_note.xml', 'layout/item_feed_small.xml'}  # screens with nothing to tap
HAND |= {'layout/search_tabs.xml', 'layout/widget_search_bar.xml', 'layout/widget_recent_search_layout.xml', 'layout/item_search_history.xml', 'layout/fragment_search_note.xml', 'layout/image_caption.xml', 'layout/media_list.xml', 'layout/recycler_text.xml'}  # search screens
HAND |= {'layout/activity_gender_select_page.xml', 'layout/activity_invitation_code.xml', 'layout/activity_permission_req.xml'}  # registration wizard: gender choices, invitation skip, permission rows and next button
HAND |= {'layout/fragment_home_discord_sub2.xml', 'layout/layout_discord_bottom_button.xml', 'layout/item_single_image.xml', 'layout/layout_im_single_msg_share_sundry.xml'}  # discord channel chat page, its input row and message row, the admin page's add-group row
HAND |= {'layout/view_face_cup.xml', 'layout/activity_settings_information.xml', 'layout/image_relative2.xml', 'layout/activity_community_add_cover.xml'}  # crop page, the information settings' avatar, the profile background page, the community cover page
HAND |= {'layout/activity_avatar_select_page.xml', 'layout/layout_7f0d0163.xml'}  # avatar page root kept a NestedScrollView (its binding no longer casts the root); the settings row's unset-summary layout
HAND |= {'layout/fragment_community_set_navigation.xml'}  # the navigation bar's entries in a row, its topic slots one under another
HAND |= {'layout/activity_setting_edittext_form.xml', 'layout/recycler_title_bar5.xml', 'layout/activity_teenager_password_setting.xml', 'layout/activity_wallet_main.xml', 'layout/layout_wallet_more.xml', 'layout/activity_pay_safe.xml', 'layout/activity_pay_unbind_step2.xml', 'layout/activity_recycler_larger_title.xml', 'layout/layout_shopping_mall_user_points.xml', 'layout/activity_wish_submit.xml', 'layout/activity_switch_youth_mode.xml', 'layout/item_my_order_cell.xml'}  # words on the password, youth, wallet and mall controls
HAND |= {'layout/panel_crop.xml', 'layout/layout_filter_and_panel.xml', 'layout/item_post_mood_content.xml', 'layout/custom_keyboard_community.xml', 'layout/activity_community_feed_detail.xml', 'layout/activity_community_add_introduction.xml'}  # crop confirm, filter panel, mood cards, community post page and its comment input; the notice page's 保存
HAND |= {'layout/activity_tomato_clock.xml', 'layout/tcv_content_circleprogress.xml', 'layout/layout_live_info_view.xml', 'layout/fm_throw_ball_home_page.xml', 'layout/activity_interest_level_two.xml', 'layout/interest_level_two_common_layout.xml', 'layout/activity_throw_complete.xml'}  # tomato timer, the room tile's target row, paper-ball tab and the confirms of its label screens
HAND |= {'layout/fragment_user_emo.xml', 'layout/layout_study_record_info_card.xml', 'layout/fragment_profile_sub_share.xml', 'layout/activity_report.xml', 'layout/fragment_notifications.xml'}  # emo write button, study record card, share sub-tab header, the report page's picture row and submit, the notification tip's close inside the tip
HAND |= {'layout/layout_crop_sticker.xml'}  # the sticker panel's list row holds no word: a 48dp word in it lay over the crop panel's cancel and confirm; the 花字 list fills its 224dp row
HAND |= {'layout/layout_crop_control_view.xml'}  # the editor's tool row: each tool's word centred under its picture, apart from the next
HAND |= {'layout/item_preference.xml'}  # the settings row with a summary set, drawn as the row without one
HAND |= {'layout/item_comment_preview_media.xml'}  # a comment draft's picture: a thumbnail with its delete and retry icons, the progress bar hidden until the upload starts
HAND |= {'layout/layout_cover_sticker_item.xml'}  # the cover editor's sticker cell: the sticker's preview, 56dp, in the 封面文字 page's row
HAND |= {'layout/activity_auth_verify.xml', 'layout/activity_auth_verify_unbind_alipay.xml', 'layout/activity_balance_transfer_out.xml', 'layout/activity_common_at_friend.xml', 'layout/activity_create_channel.xml', 'layout/activity_emo_publish.xml', 'layout/calendar3.xml', 'layout/comment_list.xml', 'layout/dialog_home_teenager_mode.xml', 'layout/dialog_im_chat_more_actions.xml', 'layout/dialog_photo_edit_menu.xml', 'layout/layout_linear_texts.xml', 'layout/dialog_select_mood.xml', 'layout/dialog_topic_delete.xml', 'layout/layout_two_label.xml', 'layout/fragment_all_media_page.xml', 'layout/fragment_media_take_picture.xml', 'layout/fragment_select_image_album.xml', 'layout/frame_pair.xml', 'layout/panel_filter_editor.xml', 'layout/item_community_add_request.xml', 'layout/item_community_draft_box_view.xml', 'layout/item_media_draft.xml', 'layout/item_my_paper_ball_cell.xml', 'layout/item_order_shipping.xml', 'layout/layout_am_am_input_audio.xml', 'layout/layout_comment_action_sheet_dialog.xml', 'layout/layout_feed_detail_bottom_button.xml', 'layout/layout_header_expandable.xml', 'layout/layout_interest_add_keyboard.xml', 'layout/layout_long_click_action_sheet_dialog.xml', 'layout/layout_live_user_info_dialog.xml', 'layout/layout_mood_publish_keyboard_view.xml', 'layout/layout_profile_feed_calendar.xml', 'layout/layout_study_room_record_card.xml', 'layout/layout_target_task_keyboard.xml', 'layout/layout_throw_ball_chat_info.xml', 'layout/linear_text5.xml', 'layout/profile_edit.xml', 'layout/profile_header_4.xml', 'layout/profile_share_header.xml', 'layout/wheel_picker.xml', 'layout/xd_pop_delete_picture.xml', 'layout/item_shopping_mall_task.xml', 'layout/view_filter_choose.xml', 'layout/view_ratio_choose.xml', 'layout/view_rotate_choose.xml', 'layout/rv_filter_item.xml', 'layout/item_color_box.xml'}  # words for controls that read a field name (withdraw, ID check, share, invitation, sheets, crop frame panel, ...); the frame panel's option layouts hold only their own views; the points task header holds its title; the album page's tab strip reads dark on its light page
HAND |= {'layout/item_share_select_feed.xml', 'layout/item_user_emo.xml', 'layout/item_common_user_cell.xml', 'layout/activity_target_manage.xml'}  # a picked note's badge, words on the emo card's and the fan row's more and the target page's add
HAND |= {'layout/item_level_1_comment.xml', 'layout/layout_comment_bottom_view.xml', 'layout/publish_selected_media.xml', 'layout/publish_common_title.xml', 'layout/fragment_am_am_input.xml'}  # a comment's like, the comment input's send, the publish list's strip and title rows the description lifts over, the description row as high as its content
HAND |= {'layout/layout_study_record_info_view.xml', 'layout/layout_study_record_target_card.xml'}  # the study header's quick-join banner (frameFive) and target card get their words
HAND |= {'layout/layout_video_control_layer.xml'}  # the video camera's controls: a thin progress bar over the round shutter, the undo and finish buttons beside it
HAND |= {'layout/image_preview.xml'}  # the album preview's pager takes the room left over, so the pick button and the rows under it show
HAND |= {'layout/activity_feed_video_detail.xml', 'layout/item_feed_video_player.xml', 'layout/layout_feed_video_detail_info.xml'}  # the video note's page: the title bar, the video at its size over the comments, the note's author row, title and text, the comment bar at the bottom
HAND |= {'layout/activity_country_select_page.xml', 'layout/item_country_code.xml'}  # the country list fills the page under its titled bar, the letter bar over its right edge; a row a finger high
HAND |= {'layout/layout_7f0d0234.xml', 'layout/select_enter_school_time_picker.xml', 'layout/layout_7f0d01c4.xml', 'layout/fragment_set_school.xml', 'layout/item_post_mood_setting.xml', 'layout/image_linear.xml'}  # the school sheet's, the registration's and the information settings' year / date pickers, the school sheet's rows' hints, the mood cards' rows one under another, a plan's name and time inside its band
HAND |= {'layout/item_text_chat_view.xml', 'layout/svga_detail.xml', 'layout/item_image_chat_view.xml'}  # chat rows: the left avatar, a column whose bubble the code's gravity puts left or right, the right avatar; the time centred above
HAND |= {'drawable/drawable_7f080239.xml'}  # the shared note card's bubble (IMShareItemFeedModel), white and framed; the shared post card takes it too
HAND |= {'layout/moment_crop_cover_layout.xml'}  # the photo editor's 封面 panel: the cover preview (its slices under the stickers) above the layout and cover-word tabs, their pager and cancel / confirm
HAND |= {'layout/layout_flower_text_sticker.xml'}  # the 花字 sticker: its picture under the words, both in the frame
HAND |= {'layout/content_info.xml'}  # the community header: its join button sized, its word centred
HAND |= {'layout/chat_keyboard.xml'}  # the study room chat: the room's name at the top, the messages, the input at the bottom
HAND |= {'layout/activity_target_manage.xml', 'layout/layout_target_task_keyboard.xml'}  # target page: the title bar, the add band the input bar opens over, the targets; the input and its 添加 in one row
HAND |= {'layout/activity_throw_complete.xml', 'layout/recycler_text.xml'}  # throw page: the title bar on top, the add keyboard closed under it, the choices' and the words field's names; the same-interest heading's word, a finger high
HAND |= {'layout/item_community_feed_info_detail.xml'}  # the community post's first row: the author row (avatar, name, 圈主, follow), the title and text, the photos one under another, the topics, the room text, the date and comment count, 最新评论
HAND |= {'layout/recommend.xml'}  # a note's comment panel: its count, the list, then the write row a finger high (写评论, @ and reply icons)
HAND |= {'layout/paper_ball_throw_pick_sex_age.xml', 'layout/paper_ball_throw_pick_time.xml'}  # the throw page's pickers: the expiry wheel alone; the sex and age wheels side by side
HAND |= {'layout/follow_item_4.xml'}  # the same-interest row's user cell: 104dp wide, a 56dp avatar, the name and desc on one line centred, the follow button in the cell
HAND |= {'layout/panel_layout.xml'}  # the comment input: the content (with the input) and the panel container inside the panel switcher, which finds the input there
HAND |= {'layout/abstract_settings.xml'}  # the study room form: its submit row takes its word from the code, so it gets no placeholder word


def write(path, text, binary=False):
    if os.path.relpath(path, RES) in HAND and os.path.exists(path):
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if binary:
        with open(path, 'wb') as fh:
            fh.write(text)
    else:
        with open(path, 'w', encoding='utf-8') as fh:
            fh.write(text)


def name_colour(name):
    h = hashlib.md5(name.encode()).digest()
    # distinct mid-tone colours, readable as backgrounds behind dark text
    r, g, b = 96 + h[0] % 128, 96 + h[1] % 128, 96 + h[2] % 128
    return '#FF%02X%02X%02X' % (r, g, b)


HEX_IN_NAME = re.compile(r'(?:^|_|c|color|[a-z])_?([0-9a-fA-F]{8}|[0-9a-fA-F]{6})(?=$|_)')


def colour_value(name):
    low = name.lower()
    m = re.search(r'(?:^|_)([0-9a-fA-F]{8}|[0-9a-fA-F]{6})(?:$|_)', name) or \
        re.search(r'(?:color|c)_?([0-9a-fA-F]{8}|[0-9a-fA-F]{6})$', name) or \
        re.search(r'^([0-9A-F]{6}|[0-9A-F]{8})$', name)
    if m:
        hx = m.group(1).upper()
        return '#' + ('FF' + hx if len(hx) == 6 else hx)
    alpha = None
    am = re.search(r'(?:alpha|_a|_p_|black|white|gray|grey)_?(\d{2})(?:$|_)', low)
    if am:
        alpha = int(am.group(1))
    a = '%02X' % round(255 * alpha / 100) if alpha is not None and alpha <= 100 else 'FF'
    if 'transparent' in low or low.endswith('_00'):
        return '#00000000'
    if 'white' in low:
        return '#' + a + 'FFFFFF'
    if 'black' in low or low.startswith('dark'):
        return '#' + a + ('000000' if alpha is not None else '222222')
    if 'alpha' in low:
        return '#' + a + '000000'
    if 'red' in low or 'pink' in low:
        return '#FFE5484D'
    if 'gray' in low or 'grey' in low or 'tertiary' in low or 'third' in low or 'hint' in low:
        return '#FF999999'
    if 'line' in low or 'divider' in low:
        return '#FFE5E5E5'
    if low.startswith('bg') or 'background' in low or low.endswith('_bg'):
        return '#FFF5F5F5'
    if 'text' in low or 'second' in low:
        return '#FF555555' if 'second' in low else '#FF333333'
    if 'main' in low or 'primary' in low or 'accent' in low or 'blue' in low:
        return '#FF00A6A6'
    h = hashlib.md5(name.encode()).digest()
    return '#FF%02X%02X%02X' % (64 + h[0] % 96, 64 + h[1] % 96, 64 + h[2] % 96)


def png(w, h, rgba):
    def chunk(t, d):
        c = struct.pack('>I', len(d)) + t + d
        return c + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    raw = b''.join(b'\x00' + bytes(rgba) * w for _ in range(h))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) +
            chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def hexrgba(c):
    c = c.lstrip('#')
    return [int(c[2:4], 16), int(c[4:6], 16), int(c[6:8], 16), int(c[0:2], 16)]


# ---------------------------------------------------------------- clean and write
def clean():
    for dp, dn, fn in os.walk(RES, topdown=False):
        for f in fn:
            keep = (dp == RES + '/values' and f in ('strings.xml', 'styles.xml')) or os.path.relpath(os.path.join(dp, f), RES) in HAND
            if not keep:
                os.remove(os.path.join(dp, f))
        if dp != RES and not os.listdir(dp):
            os.rmdir(dp)


clean()
HEAD = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
TAIL = '</resources>\n'

# public.xml
lines = ['    <public type="%s" name="%s" id="0x%08x"/>\n' % (k[0], k[1], v) for v, k in sorted(BYID.items())]
write(RES + '/values/public.xml', HEAD + ''.join(lines) + TAIL)

# strings (app_name stays in strings.xml; the rest go to gen_strings.xml)
own_strings = set(re.findall(r'<string name="(\w+)"', open(RES + '/values/strings.xml').read()))
special = {'current_country_code': '+86', 'item_china': '中国', 'study_room_default_hint_name': '%s的自习室'}
out = []
for n in sorted(DEFS['string'] - own_strings):
    out.append('    <string name="%s" formatted="false">%s</string>\n' % (n, esc(special.get(n, WORDS.get(n, n)))))
write(RES + '/values/gen_strings.xml', HEAD + ''.join(out) + TAIL)

# colours; a disabled button's fill and word, light grey and grey, so that the word reads (verify pages)
COLOURS = {'color_244': '#FFEEEEEE', 'color_150': '#FF777777'}
write(RES + '/values/gen_colors.xml', HEAD + ''.join(
    '    <color name="%s">%s</color>\n' % (n, COLOURS.get(n) or colour_value(n)) for n in sorted(DEFS['color'])) + TAIL)

# ids
write(RES + '/values/gen_ids.xml', HEAD + ''.join(
    '    <item type="id" name="%s"/>\n' % n for n in sorted(DEFS['id'])) + TAIL)

# dimens, bools, integers
out = ['    <dimen name="%s">1dp</dimen>\n' % n for n in sorted(DEFS['dimen'])]
out += ['    <bool name="%s">false</bool>\n' % n for n in sorted(DEFS['bool'])]
out += ['    <integer name="%s">0</integer>\n' % n for n in sorted(DEFS['integer'])]
out += ['    <plurals name="%s"><item quantity="other">%s</item></plurals>\n' % (n, n) for n in sorted(DEFS['plurals'])]
write(RES + '/values/gen_values.xml', HEAD + ''.join(out) + TAIL)

# attrs + styleables
out = []
for a, f in app_attrs:
    out.append('    <attr name="%s" format="%s"/>\n' % (a, f))
for s, attrs in STYLEABLES.items():
    if aar_has('styleable', s):
        continue   # the library's own declaration stays (its bytecode reads all of its indexes)
    out.append('    <declare-styleable name="%s">\n' % s)
    for a, f in attrs:
        out.append('        <attr name="%s"/>\n' % a)
    out.append('    </declare-styleable>\n')
write(RES + '/values/gen_attrs.xml', HEAD + ''.join(out) + TAIL)

# styles
STYLE_PARENT = {'TransparentBottomSheetStyle': 'Theme.MaterialComponents.Light.BottomSheetDialog',
                'TransparentBgDialogTheme': 'Theme.MaterialComponents.Light.BottomSheetDialog',
                'Matisse_Zhihu': 'Theme.AppCompat.Light.NoActionBar',
                'panelTheme': 'Theme.MaterialComponents.Light.Dialog'}  # the comment input: its bar at the bottom over the page, dimmed
out = []
for n in sorted(DEFS['style']):
    if n in ('AppTheme',):
        continue
    parent = STYLE_PARENT.get(n) or ('Theme.MaterialComponents.Light.Dialog' if re.search('dialog|progress|bottom', n, re.I)
                                     else 'Theme.MaterialComponents.Light.NoActionBar')
    out.append('    <style name="%s" parent="%s">\n' % (n, parent))
    if 'Dialog' in parent or 'BottomSheet' in parent:
        out.append('        <item name="android:windowNoTitle">true</item>\n')
        out.append('        <item name="windowNoTitle">true</item>\n')
        out.append('        <item name="android:windowBackground">@android:color/transparent</item>\n')
    if 'BottomSheet' in parent:
        out.append('        <item name="bottomSheetStyle">@style/Widget.Design.BottomSheet.Modal</item>\n')
    out.append('    </style>\n')
write(RES + '/values/gen_styles.xml', HEAD + ''.join(out) + TAIL)

# drawables / mipmaps
BITMAP_NAMES = set()
for p, t in CODE.items():
    for m in re.finditer(r'(decodeResource|BitmapDrawable)[^;]*?R\.(drawable|mipmap)\.(\w+)', t):
        BITMAP_NAMES.add((m.group(2), m.group(3)))
for typ in ('drawable', 'mipmap'):
    for n in sorted(DEFS[typ]):
        col = name_colour(typ + n)
        hm = re.search(r'(?:^|_)([0-9a-fA-F]{8}|[0-9a-fA-F]{6})(?:$|_)', n)
        if hm and not re.match(r'(drawable|mipmap)_7f[0-9a-f]{6}$', n):  # a name made of its id is no colour
            col = colour_value(hm.group(1))
        if typ == 'mipmap' or (typ, n) in BITMAP_NAMES or n.startswith('em'):
            write('%s/%s/%s.png' % (RES, typ, n), png(16, 16, hexrgba(col)), binary=True)
        else:
            low = n.lower()
            shape = 'oval' if re.search('circle|oval|dot|point', low) else 'rectangle'
            extra = '<corners android:radius="8dp"/>' if shape == 'rectangle' and 'round' in low else ''
            if re.search('stoke|stroke|frame|dash|border', low):
                extra += '<stroke android:width="1dp" android:color="%s"/>' % col
                col = '#00000000'
            write('%s/%s/%s.xml' % (RES, typ, n),
                  '<shape xmlns:android="%s" android:shape="%s"><solid android:color="%s"/>%s'
                  '<size android:width="16dp" android:height="16dp"/></shape>\n' % (ANDROID, shape, col, extra))

# arrays: typed arrays of drawable frames
out = []
for n in sorted(DEFS['array']):
    frames = []
    for i in range(3):
        fn = '%s_frame_%d' % (n, i)
        write('%s/drawable/%s.xml' % (RES, fn),
              '<shape xmlns:android="%s" android:shape="oval"><solid android:color="%s"/>'
              '<size android:width="16dp" android:height="16dp"/></shape>\n' % (ANDROID, name_colour(fn)))
        frames.append('        <item>@drawable/%s</item>\n' % fn)
    out.append('    <array name="%s">\n%s    </array>\n' % (n, ''.join(frames)))
write(RES + '/values/gen_arrays.xml', HEAD + ''.join(out) + TAIL)


# anims
def anim_xml(n):
    low = n.lower()
    if 'fade_in' in low or low.endswith('_in') and 'fade' in low:
        body = '<alpha android:fromAlpha="0" android:toAlpha="1"/>'
    elif 'fade' in low:
        body = '<alpha android:fromAlpha="1" android:toAlpha="0"/>'
    elif 'bottom' in low or 'top' in low:
        enter = ('in' in low.split('_') or 'exit' not in low and 'out' not in low)
        up = 'bottom_to_top' in low
        if enter:
            body = '<translate android:fromYDelta="100%" android:toYDelta="0"/>'
        else:
            body = '<translate android:fromYDelta="0" android:toYDelta="%s"/>' % ('-100%' if up else '100%')
    elif 'left' in low or 'right' in low:
        frm = {'left_in': '-100%', 'right_in': '100%', 'left_out': '0', 'right_out': '0'}
        to = {'left_in': '0', 'right_in': '0', 'left_out': '-100%', 'right_out': '100%'}
        key = next((k for k in frm if k in low), 'right_in')
        body = '<translate android:fromXDelta="%s" android:toXDelta="%s"/>' % (frm[key], to[key])
    else:
        body = '<alpha android:fromAlpha="1" android:toAlpha="1"/>'
    return '<set xmlns:android="%s" android:duration="300">%s</set>\n' % (ANDROID, body)


for n in sorted(DEFS['anim']):
    write('%s/anim/%s.xml' % (RES, n), anim_xml(n))
for n in sorted(DEFS['animator']):
    write('%s/animator/%s.xml' % (RES, n), '<objectAnimator xmlns:android="%s" android:duration="300" '
          'android:propertyName="alpha" android:valueFrom="1" android:valueTo="1"/>\n' % ANDROID)
for n in sorted(DEFS['interpolator']):
    write('%s/interpolator/%s.xml' % (RES, n), '<linearInterpolator xmlns:android="%s"/>\n' % ANDROID)
for n in sorted(DEFS['transition']):
    write('%s/transition/%s.xml' % (RES, n), '<fade xmlns:android="%s"/>\n' % ANDROID)
for n in sorted(DEFS['font']):
    write('%s/font/%s.xml' % (RES, n), '<font-family xmlns:android="%s"/>\n' % ANDROID)
for n in sorted(DEFS['menu']):
    write('%s/menu/%s.xml' % (RES, n), '<menu xmlns:android="%s"/>\n' % ANDROID)


def wav_silence():
    data = b'\x00\x00' * 800
    return (b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVEfmt ' +
            struct.pack('<IHHIIHH', 16, 1, 1, 8000, 16000, 2, 16) + b'data' + struct.pack('<I', len(data)) + data)


for n in sorted(DEFS['raw']):
    write('%s/raw/%s.wav' % (RES, n), wav_silence(), binary=True)


# preference screens
def files_referring(typ, name):
    out = set(p for p, pos in REFS.get(typ, {}).get(name, []))
    rid = PINS.get((typ, name))
    if rid is not None:
        out |= set(p for p, pos in LITS.get(rid, []))
    return sorted(out)


PREF_CALL = re.compile(r'\b(\w+)\(\s*"([A-Za-z_][A-Za-z0-9_]*)"')
for n in sorted(DEFS['xml']):
    keys = collections.OrderedDict()
    for p in files_referring('xml', n):
        for meth, key in PREF_CALL.findall(CODE[p]):
            if re.search(r'Preference|bind|bing|Switch|Summary|Visible|Title', meth):
                sw = bool(re.search(r'Switch|bing|Checkbox', meth))
                keys[key] = keys.get(key, False) or sw
        for key in re.findall(r'"([A-Za-z_][A-Za-z0-9_]*)"\s*\.equals\(\s*\w*[kK]ey', CODE[p]):
            keys.setdefault(key, False)
    items = ''.join('    <%s android:key="%s" android:title="%s"/>\n' %
                    ('SwitchPreferenceCompat' if sw else 'Preference', k, esc(WORDS.get('pref.' + k, k))) for k, sw in keys.items())
    write('%s/xml/%s.xml' % (RES, n), '<PreferenceScreen xmlns:android="%s">\n%s</PreferenceScreen>\n'
          % (ANDROID, items))

# ---------------------------------------------------------------- layouts
ID_NAME = {}


def id_ref(expr):
    """@id/... for an id expression (literal or R.id.name)."""
    m = re.search(r'R\.id\.(\w+)$', expr)
    if m:
        if expr.startswith('android.R.id.'):
            return '@android:id/' + m.group(1)
        return '@id/' + m.group(1)
    v = int(expr, 0)
    if v in BYID:
        return '@id/' + BYID[v][1]
    return None


SLOT_CAST = re.compile(r'\(\s*([\w.]+)\s*\)\s*\w+\s*\[\s*(\d+)\s*\]')
PUT_RE = re.compile(r'\.put\(\s*((?:android\.)?(?:[\w.]*\.)?R\.id\.\w+|0[xX][0-9a-fA-F]+|\d{9,10})\s*,\s*(\d+)\s*\)')
INC_RE = re.compile(r'setIncludes\(\s*(\d+)\s*,\s*new\s+String\s*\[\s*\]\s*\{([^}]*)\}\s*,\s*new\s+int\s*\[\s*\]\s*\{([^}]*)\}'
                    r'\s*,\s*new\s+int\s*\[\s*\]\s*\{([^}]*)\}')


def impl_info(cls):
    """(root fqn, count, {slot: fqn}, {slot: idref}, [(parent, layoutname, slot, layoutid)]) of a binding class."""
    c = CLASSES.get(cls)
    if not c:
        return None
    p = c[0]
    t = CODE[p]
    casts = {}
    for ty, s in SLOT_CAST.findall(t):
        s = int(s)
        f = resolve(ty, p)
        if s not in casts or base_simple(casts[s]) in ('View', 'ViewGroup'):
            casts[s] = f
    ids = {}
    for e, s in PUT_RE.findall(t):
        r = id_ref(e)
        if r:
            ids[int(s)] = r
    incs = []
    for par, names, slots, lids in INC_RE.findall(t):
        names = re.findall(r'"(\w+)"', names)
        slots = [int(x) for x in re.findall(r'\d+', slots)]
        lids = [int(x, 0) for x in re.findall(r'0[xX][0-9a-fA-F]+|\d+', lids)]
        for i, nm in enumerate(names):
            incs.append((int(par), nm, slots[i] if i < len(slots) else None, lids[i] if i < len(lids) else None))
    cm = re.search(r'mapBindings\(\s*\w+\s*,\s*\w+\s*,\s*(\d+)', t)
    count = int(cm.group(1)) if cm else 1 + max(list(casts) + list(ids) + [0])
    return casts.get(0), count, casts, ids, incs, slot_fields(cls)


SLOT_FIELD = re.compile(r'(?:this\.)?(\w+)\s*=\s*\(\s*[\w.]+\s*\)\s*\w+\s*\[\s*(\d+)\s*\]')
SLOT_ARG = re.compile(r'^\s*\(?\s*\(\s*[\w.]+\s*\)\s*\w+\s*\[\s*(\d+)\s*\]\s*\)?\s*$')


def slot_fields(cls):
    """{slot: field name} of a binding class: its own fields and the base class fields its super call fills."""
    p = CLASSES[cls][0]
    t = CODE[p]
    out = {int(n): f for f, n in SLOT_FIELD.findall(t)}
    sm = re.search(r'\bsuper\(([^;]*\bbindings\s*\[[^;]*)\)\s*;', t)
    base = superclass(cls)
    if not sm or base not in CLASSES:
        return out
    args = [a for a in re.split(r',(?![^()]*\))', sm.group(1))]
    bt = CODE[CLASSES[base][0]]
    pm = re.search(r'\b' + base_simple(base) + r'\s*\(([^)]*)\)\s*\{', bt)
    if not pm:
        return out
    params = [x.split()[-1] for x in pm.group(1).split(',') if x.split()]
    for a, par in zip(args, params):
        m = SLOT_ARG.match(a)
        if m:
            out.setdefault(int(m.group(1)), par)
    return out


# ---------------------------------------------------------------- controls: views the code sets a click on
CLICK_ON = re.compile(r'(\w+)\s*(?:\(\))?\s*\.\s*set\w*Click\w*\(')
CLICK_ARG = re.compile(r'\b\w*[cC]lick\w*\(\s*(?:\w+(?:\(\))?\s*\.\s*)*(\w+)\s*[,)]')
FILL_ON = re.compile(r'(\w+)\s*\.\s*(?:addView|removeAllViews)\(')
CLICKED = {p: set(CLICK_ON.findall(t)) | set(CLICK_ARG.findall(t)) for p, t in CODE.items()}
FILLED = {p: set(FILL_ON.findall(t)) for p, t in CODE.items()}
TYPE_WORDS = {p: set(re.findall(r'\b[A-Z]\w*', t)) for p, t in CODE.items() if '/databinding' not in p}


def binding_controls(cls, fields):
    """{slot: (field, filled)} of the slots the code sets a click on (filled: the code adds views to it), read in
    the files that name the binding or its bases."""
    names = set(base_simple(c) for c in chain(cls)) - {'ViewDataBinding'}
    files = [p for p, words in TYPE_WORDS.items() if words & names]
    return {s: (f, any(f in FILLED[p] for p in files)) for s, f in fields.items()
            if s and any(f in CLICKED[p] for p in files)}


TEXT_VIEWS = {'TextView', 'Button', 'CheckBox', 'RadioButton', 'CheckedTextView', 'Switch', 'ToggleButton',
              'AppCompatTextView', 'MaterialButton'}
GENERIC_WORDS = {'m', 'tv', 'iv', 'btn', 'button', 'text', 'txt', 'view', 'image', 'img', 'layout', 'll', 'rl',
                 'fl', 'larger', 'large', 'size', 'linear', 'relative', 'frame', 'icon', 'id', 'bg', 'item'}


def view_kind(tag):
    fqn = tag if '.' in tag else ('android.view.' if tag in ANDROID_VIEWS else 'android.widget.') + tag
    seen = set()
    while fqn and fqn not in seen:
        seen.add(fqn)
        sm = base_simple(fqn)
        if sm in ('EditText', 'AutoCompleteTextView'):
            return 'edit'
        if sm in TEXT_VIEWS:
            return 'text'
        if sm in ('ImageView', 'ImageButton', 'AppCompatImageView'):
            return 'image'
        if sm == 'View':
            return 'view'
        fqn = superclass(fqn)
    if is_group(tag if '.' in tag else 'android.widget.' + tag):
        return 'group'
    sm = base_simple(tag)
    return 'image' if re.search('Image|Icon|Avatar', sm) else 'text' if re.search('Text|Button|Label', sm) else 'view'


def control_word(name, kind):
    parts = re.findall(r'[A-Z]?[a-z]+|[A-Z]+(?![a-z])|\d+', re.sub(r'^m(?=[A-Z])', '', name or ''))
    words = [w.lower() for w in parts if w.lower() not in GENERIC_WORDS and not w.isdigit() and
             not re.match(r'^[0-9a-f]{8}$', w)]
    if words:
        return ' '.join(words)
    num = re.search(r'(\d+)$', name or '')
    return ('open' if kind == 'group' else 'OK') + (' ' + num.group(1) if num else '')


def leaf(vt, a, ctl):
    """A view with nothing inside. A control gets a size, a plain placeholder for a picture and a word for a text
    (a row: a word inside, unless the code fills it); a plain View (a divider or spacer) a line's height instead of
    all the room; a list that fills its box leaves the room to the views after it."""
    if ctl is None:
        if vt == 'View':
            return '<View%s android:layout_width="match_parent" android:layout_height="1dp"/>' % a
        if is_swipe_list(vt):
            return '<%s%s android:layout_width="match_parent" android:layout_height="@@LIST_HEIGHT@@"/>' % (vt, a)
        return '<%s%s%s/>' % (vt, a, attrs_common())
    word, filled = ctl
    kind = view_kind(vt)
    size = ' android:minHeight="48dp"'
    if kind == 'text':
        return '<%s%s%s%s android:gravity="center_vertical" android:text="%s"/>' % (vt, a, attrs_common(), size, esc(word))
    if kind == 'image':
        return '<%s%s%s%s android:src="@android:color/darker_gray"/>' % (vt, a, attrs_common(), size)
    if '.' in vt and kind in ('view', 'group'):
        return '<%s%s%s/>' % (vt, a, attrs_common())   # a view of the app's own or a library's draws itself
    if kind == 'group' and not filled and vt not in NO_CHILDREN and vt not in SCROLLERS:
        return '<%s%s%s%s><TextView android:layout_width="match_parent" android:layout_height="wrap_content" ' \
               'android:minHeight="48dp" android:gravity="center_vertical" android:text="%s"/></%s>' % (
                   vt, a, attrs_common(), size, esc(word), vt)
    if kind in ('view', 'group'):
        return '<%s%s%s%s android:background="@android:color/darker_gray"/>' % (vt, a, attrs_common(), size)
    return '<%s%s%s/>' % (vt, a, attrs_common())


def is_swipe_list(tag):
    return '.' in tag and any(base_simple(c) == 'SwipeRefreshLayout' for c in chain(tag))


def layout_name_for_include(nm, lid):
    if lid is not None and lid in BYID and BYID[lid][0] == 'layout':
        return BYID[lid][1]
    if nm in alias_of_tag:
        return alias_of_tag[nm]
    return nm


def attrs_common(extra=''):
    return ' android:layout_width="match_parent" android:layout_height="wrap_content"' + extra


def binding_layout(tag, name=None):
    cls = TAG_CLASS.get(tag)
    info = impl_info(cls) if cls else None
    if not info:
        return '<FrameLayout xmlns:android="%s" android:layout_width="match_parent" android:layout_height=' \
               '"match_parent" android:tag="layout/%s_0"/>\n' % (ANDROID, tag)
    root, count, casts, ids, incs, fields = info
    root_tag = view_tag(root) if root else 'FrameLayout'
    ctls = {s: (control_word(f, view_kind(view_tag(casts.get(s, 'android.view.View')))), filled) for s, (f, filled) in
            binding_controls(cls, fields).items()}
    inc_slots = {s: (par, nm, lid) for par, nm, s, lid in incs}
    children = collections.defaultdict(list)   # parent slot -> [xml]
    for s in range(1, count):
        if s in inc_slots:
            par, nm, lid = inc_slots[s]
            idp = ' android:id="%s"' % ids[s].replace('@id/', '@+id/') if s in ids else ''
            children[par].append(('inc', '<include layout="@layout/%s"%s%s/>' %
                                  (layout_name_for_include(nm, lid), idp, attrs_common())))
            continue
        vt = view_tag(casts.get(s, 'android.view.View'))
        a = ' android:id="%s"' % ids[s].replace('@id/', '@+id/') if s in ids else ' android:tag="binding_%d"' % s
        children[0].append((s, vt, a))
    # views the code looks up by id that the binding does not hold: under the bound view the lookup goes
    # through (a field named after its class, e.g. mPanelSwitchLayout.findViewById), else under the root
    bound = set(ids.values())
    extra = count
    for r, (f, rc) in (lookups(name, True).items() if name else []):
        if r in bound:
            continue
        par = next((s for s, c in sorted(casts.items()) if s and rc and
                    base_simple(c).lower() == re.sub(r'^m(?=[A-Z])', '', rc).lower()), 0)
        kid = (extra, view_tag(f), ' android:id="%s"' % r.replace('@id/', '@+id/'))
        children[par].append(kid if par == 0 else ('view',) + kid[1:])
        if (name, r) in CLICK_LOOKUPS:
            ctls[extra] = CLICK_LOOKUPS[(name, r)]
        extra += 1
    return render(root_tag, 'layout/%s_0' % tag, children, ctls)


ROOT_WARN = []


def render(root_tag, tagval, children, ctls={}):
    root_simple = base_simple(root_tag)
    kids = children.get(0, [])
    body, incs = [], []
    for k in kids:
        if k[0] == 'inc':
            incs.append(k[1])
            continue
        s, vt, a = k
        sub = children.get(s, [])
        inner = ''.join(x[1] for x in sub if x[0] == 'inc')
        views = ''.join('<%s%s%s/>' % (x[1], x[2], attrs_common()) for x in sub if x[0] == 'view')
        if views and not inner:
            if not is_group(vt if '.' in vt else 'android.widget.' + vt):
                vt = 'LinearLayout'
            body.append('<%s%s%s android:orientation="vertical">%s</%s>' % (vt, a, attrs_common(), views, vt))
        elif inner:
            inner += views
            # a view holding includes is bound by its tag, so that its include children are found
            if 'binding_' not in a:
                a += ' android:tag="binding_%d"' % s
            if not is_group(vt if '.' in vt else 'android.widget.' + vt):
                vt = 'LinearLayout'
            body.append('<%s%s%s android:orientation="vertical">%s</%s>' % (vt, a, attrs_common(), inner, vt))
        else:
            body.append(leaf(vt, a, ctls.get(s)))
    tagattr = ' android:tag="%s"' % tagval if tagval else ''
    ns = ' xmlns:android="%s"' % ANDROID
    if not body and not incs:
        return '<%s%s android:layout_width="match_parent" android:layout_height="match_parent"%s/>\n' % (
            root_tag, ns, tagattr)
    if root_simple in NO_CHILDREN or (not is_group(root_tag if '.' in root_tag else
                                                   ('android.widget.' + root_tag if root_tag != 'View' else 'android.view.View'))):
        # a root that cannot hold children: keep the root type, drop the children
        ROOT_WARN.append('%s: root %s cannot hold %d children' % (tagval, root_tag, len(body) + len(incs)))
        return '<%s%s android:layout_width="match_parent" android:layout_height="match_parent"%s/>\n' % (
            root_tag, ns, tagattr)
    single = root_simple in SCROLLERS or root_simple.endswith('SwipeRefreshLayout') or root_simple == 'CardView'
    if single and incs:
        if body:
            ROOT_WARN.append('%s: single-child root %s with includes; includes put in the wrapper' % (tagval, root_tag))
        body, incs = body + incs, []
    # includes stay direct children of the root (the binding finds them there); the other views go into
    # one vertical LinearLayout when the root does not lay them out in a column itself
    if body and (single or (len(body) + len(incs) > 1 and not root_simple.endswith('LinearLayout'))):
        body = ['<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" '
                'android:orientation="vertical">\n' + '\n'.join('        ' + b for b in body) + '\n    </LinearLayout>']
    inner = '\n'.join('    ' + b for b in body + incs)
    column = root_simple.endswith('LinearLayout') or '<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation' in inner
    last = re.findall(r'<[\w.]+[^<>]*?/?>', inner)[-1] if inner else ''
    inner = inner.replace('android:layout_height="@@LIST_HEIGHT@@"', 'android:layout_height="0dp" android:layout_weight="1"'
                          if column and '@@LIST_HEIGHT@@' not in last else 'android:layout_height="wrap_content"')
    orient = ' android:orientation="vertical"' if root_simple.endswith('LinearLayout') else ''
    return '<%s%s android:layout_width="match_parent" android:layout_height="match_parent"%s%s>\n%s\n</%s>\n' % (
        root_tag, ns, tagattr, orient, inner, root_tag)


FIND_RE = re.compile(r'(?:\(\s*([\w.]+)\s*\)\s*)?[\w.()]*findViewById\(\s*((?:android\.)?(?:[\w.]*\.)?R\.id\.\w+|0[xX]7[fF][0-9a-fA-F]{6}|21[23]\d{7})\s*\)')
DECL_RE = re.compile(r'([A-Z][\w.]*)(?:<[^>]*>)?\s+\w+\s*=\s*$')


INTERFACE_VIEWS = {'IPanelHeightTarget': 'cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout'}
CLASS_OF_PATH = {v[0]: k for k, v in CLASSES.items()}
METHOD_RE = re.compile(r'\b(\w+)\s*\([^()]*\)\s*(?:throws\s+[\w.,\s]+)?\{')


def parent_lookup_files(p, name):
    """A layout returned by a method (getLayoutResId) that a parent class calls to inflate it: the parent classes
    up to the one that calls it, whose findViewById lookups read that layout too."""
    t = CODE[p]
    out = []
    positions = [pos for q, pos in REFS['layout'].get(name, []) if q == p]
    rid = PINS.get(('layout', name))
    if rid is not None:
        positions += [pos for q, pos in LITS.get(rid, []) if q == p]
    for pos in positions:
        if not re.match(r'\s*return\s+(?:[\w.]*R\.layout\.\w+|0[xX]7[fF][0-9a-fA-F]{6}|21[23]\d{7})\s*$',
                        stmt_around(t, pos)):
            continue
        meths = [m.group(1) for m in METHOD_RE.finditer(t, 0, pos) if m.group(1) not in ('if', 'for', 'while', 'switch', 'catch', 'synchronized')]
        if not meths or p not in CLASS_OF_PATH:
            continue
        call = re.compile(r'(?:[(,=]|return)\s*(?:this\.)?' + meths[-1] + r'\s*\(\s*\)')
        found = []
        for anc in chain(CLASS_OF_PATH[p])[1:]:
            if anc not in CLASSES:
                break
            found.append(CLASSES[anc][0])
            if call.search(CODE[CLASSES[anc][0]]):
                out += [f for f in found if f not in out]
                break
    return out


def layouts_in(p):
    return set(n for n, occ in REFS['layout'].items() if any(q == p for q, pos in occ)) | \
        set(v for v, occ in LITS.items() if BYID.get(v, ('',))[0] == 'layout' and any(q == p for q, pos in occ))


CLICK_LOOKUPS = {}   # (layout, id ref) -> (word, filled) of a looked-up view the code sets a click on


def lookups(name, single=False):
    """{id ref: (view class, receiver)} of the findViewById calls that read views of a layout (single: only in files
    that use no other layout)."""
    views = collections.OrderedDict()
    sources = files_referring('layout', name)
    if single:
        sources = [p for p in sources if len(layouts_in(p)) == 1]
    own = set(sources)
    for p in list(sources):
        sources += [f for f in parent_lookup_files(p, name) if f not in sources]
    for p in sources:
        t = CODE[p]
        for m in FIND_RE.finditer(t):
            r = id_ref(m.group(2))
            if not r or r.startswith('@android'):
                continue
            if p not in own and re.search(r'(?i)(window|dialog|delegate)\w*(\(\))?\.findViewById', m.group(0)):
                continue   # a parent class reading its window's views, not the layout's
            ty = m.group(1)
            if not ty:
                before = t[max(0, m.start() - 120):m.start()]
                d = DECL_RE.search(before)
                ty = d.group(1) if d else 'View'
                a = re.search(r'(?:this\.)?(\w+)\s*=\s*$', before)
                if not d and a:
                    # assignment to a field: the field's declared type
                    fd = re.search(r'\b([A-Z][\w.]*)(?:<[^>;]*>)?\s+(?:\w+\s*,\s*)*' + a.group(1) + r'\s*[;=,]', t)
                    if fd:
                        ty = fd.group(1)
                    # a plain View field the code casts to a panel interface: the library view that implements it
                    cm = re.search(r'\(\s*(\w+)\s*\)\s*(?:this\.)?' + a.group(1) + r'\b', t)
                    if base_simple(ty) == 'View' and cm and cm.group(1) in INTERFACE_VIEWS:
                        ty = INTERFACE_VIEWS[cm.group(1)]
            f = resolve(ty, p)
            var = re.search(r'(\w+)\s*=\s*$', t[max(0, m.start() - 120):m.start()])
            if re.match(r'\s*\.\s*set\w*Click', t[m.end():]) or (var and var.group(1) in CLICKED[p]):
                CLICK_LOOKUPS.setdefault((name, r), (control_word(var.group(1) if var else r.split('/')[-1],
                                                                  view_kind(view_tag(f))), bool(var and var.group(1) in FILLED[p])))
            if r not in views or base_simple(views[r][0]) == 'View':
                rm = re.search(r'(\w+)(?:\(\))?\.findViewById', m.group(0))
                views[r] = (f, rm.group(1) if rm else '')
    return views


def plain_layout(name):
    views = lookups(name)
    kids = [(i + 1, view_tag(f), ' android:id="%s"' % r.replace('@id/', '@+id/')) for i, (r, (f, rc)) in enumerate(views.items())]
    if not kids:
        return '<FrameLayout xmlns:android="%s" android:layout_width="match_parent" ' \
               'android:layout_height="match_parent"/>\n' % ANDROID
    ctls = {i + 1: CLICK_LOOKUPS[(name, r)] for i, r in enumerate(views) if (name, r) in CLICK_LOOKUPS}
    return render('LinearLayout', None, {0: kids}, ctls)


# words of the generated controls that show before the code gives them a text, if it ever does: layout -> {id: word}
CONTROL_WORDS = {'segment_tab2': {'id_7f0a060a': '展开', 'id_7f0a062f': '收起'},
                 'activity_community_create': {'right_text': '联系客服'},
                 'activity_edit_recycler_view': {'id_7f0a058c': '取消'}, 'activity_search_publish': {'id_7f0a058c': '取消'},
                 'activity_mobile_rebind_appeal_step1': {'id_7f0a0606': '下一步', 'id_7f0a0607': '请输入原来绑定的手机号'},
                 'activity_mobile_rebind_appeal_step2': {'id_7f0a0606': '下一步', 'id_7f0a0607': '请输入账号密码'},
                 'item_community_feed_info_detail': {'status_text': '最新评论'},
                 'home_tab_not_login_bottom_v2': {'text': '登录'}, 'page_edit_text_scroll': {'id_7f0a06bf': '提交'},
                 'title_labels': {'id_7f0a05a3': '完成'}, 'activity_location_detail': {'id_7f0a036e': '导航'},
                 'layout_publish_preview_select_moment_dialog': {'id_7f0a058c': '取消', 'id_7f0a05c0': '从视频中选封面',
                                                                 'id_7f0a06b1': '从相册选择'},
                 'activity_setting_account_logout': {'id_7f0a0624': '获取验证码'}}
# attributes of generated views that the code leaves unset, each replacing the generated one: layout -> {id: {attribute: value}}
CONTROL_ATTRS = {'activity_setting_account_logout': {'id_7f0a0166': {'hint': '请输入手机号'}, 'id_7f0a015f': {'hint': '请输入验证码'},
                                                     'id_7f0a0606': {'gravity': 'center'}}}


TAB_COLOURS = 'app:tl_indicator_color="#FF00A6A6" app:tl_indicator_height="3dp" app:tl_indicator_width="12dp" ' \
              'app:tl_tab_padding="10dp" app:tl_textSelectColor="#FF222222" app:tl_textUnselectColor="#FF999999" app:tl_textsize="15sp"'
# list rows whose page the code colours dark: the row is a white card, so its dark words read
ROW_BACKGROUNDS = {'item_community_feed_style': '#FFFFFFFF'}
FULL_SCREEN = re.compile(r'^(activity|fragment|fm|page|settings|abstract|dialog|popup|pop|layout_.*_dialog)_?')


for n in sorted(DEFS['layout']):
    tag = LAYOUT_TAG.get(n)
    xml = binding_layout(tag, n) if tag else plain_layout(n)
    if not FULL_SCREEN.match(n) and not (tag and FULL_SCREEN.match(tag)):
        # list items, cells and pieces wrap their content instead of filling the parent
        first, sep, rest = xml.partition('\n')
        xml = first.replace('android:layout_height="match_parent"', 'android:layout_height="wrap_content"', 1) + sep + rest
    for i, w in CONTROL_WORDS.get(n, {}).items():
        xml = re.sub(r'(android:id="@\+id/%s"[^>]*>?(?:<TextView[^>]*?)?android:text=")[^"]*' % i, lambda m: m.group(1) + w, xml, 1)
    for i, kv in CONTROL_ATTRS.get(n, {}).items():
        for k, v in kv.items():
            xml = re.sub(r'<[^<>]*android:id="@\+id/%s"[^<>]*?(?=/?>)' % i, lambda m: re.sub(r' android:%s="[^"]*"' % k, '', m.group(0))
                         + ' android:%s="%s"' % (k, esc(v)), xml, 1)
    # a tab strip left with the library's white words reads dark on the light page, as the detail screen's
    xml = re.sub(r'<com\.flyco\.tablayout\.SlidingTabLayout((?:(?!tl_)[^>])*?) android:layout_height="wrap_content"/>',
                 r'<com.flyco.tablayout.SlidingTabLayout xmlns:app="%s"\1 android:layout_height="44dp" %s/>' % (APP_NS, TAB_COLOURS), xml)
    if n in ROW_BACKGROUNDS:
        xml = xml.replace(' android:tag=', ' android:background="%s" android:tag=' % ROW_BACKGROUNDS[n], 1)
    write('%s/layout/%s.xml' % (RES, n), xml)

# ---------------------------------------------------------------- report
print('pins %d, defs %s' % (len(PINS), {k: len(v) for k, v in sorted(DEFS.items())}))
print('aliases %d: %s' % (len(alias_of_tag), ' '.join('%s->%s' % (v, k) for k, v in sorted(alias_of_tag.items()))))
shared = [n for n, tg in LAYOUT_TAG.items() if tg != n and alias_of_tag.get(tg) != n and (('layout', n) in PINS)]
print('layouts carrying another layout\'s tag (own id): %s' % ' '.join('%s(%s)' % (n, LAYOUT_TAG[n]) for n in sorted(shared)))
if UNRESOLVED:
    print('view types not resolved (written as View): %s' % ' '.join(sorted(UNRESOLVED)))
for w in ROOT_WARN:
    print('warning: ' + w)
