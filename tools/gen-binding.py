#!/usr/bin/env python3
"""Writes the data-binding classes of a layout, as the data-binding compiler would.

Usage: tools/gen-binding.py LAYOUT.xml PACKAGE [SOURCE_ROOT]
       tools/gen-binding.py --mappers OUT_ROOT SOURCE_ROOT...

The second form is the build step (generate-sources): for every layout that a DataBinderMapperImpl
in the SOURCE_ROOTs maps, it writes the classes into OUT_ROOT in that mapper's package, leaving out
each class that a SOURCE_ROOT already holds.

For res/layout/activity_foo.xml and PACKAGE com.renrifen.editor it writes
com/renrifen/editor/databinding/ActivityFooBinding.java and ActivityFooBindingImpl.java under
SOURCE_ROOT (src/main/java by default), in the style of the committed bindings: one field for each
view with an android:id, a slot for each id in document order (slot 0 is the root, tagged
"layout/activity_foo_0"), and no variables. The layouts of this app hold no <include> or ViewStub.
"""
import os
import re
import shutil
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
VIEW_PACKAGE = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
                'TextureView': 'android.view', 'WebView': 'android.webkit'}


def class_of(tag):
    return tag if '.' in tag else VIEW_PACKAGE.get(tag, 'android.widget') + '.' + tag


def camel(name):
    parts = name.split('_')
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])


def pascal(name):
    return ''.join(p[:1].upper() + p[1:] for p in name.split('_'))


def from_mappers(out_root, source_roots):
    layouts = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res', 'layout')
    shutil.rmtree(out_root, ignore_errors=True)
    for source_root in source_roots:
        for directory, _, files in os.walk(source_root):
            if 'DataBinderMapperImpl.java' not in files:
                continue
            text = open(os.path.join(directory, 'DataBinderMapperImpl.java'), encoding='utf-8').read()
            package = re.search(r'^package ([\w.]+);', text, re.M).group(1)
            for name in sorted(set(re.findall(r'\bR\.layout\.(\w+)', text))):
                write(os.path.join(layouts, name + '.xml'), package, out_root, source_roots)


def main():
    if sys.argv[1] == '--mappers':
        from_mappers(sys.argv[2], sys.argv[3:])
    else:
        write(sys.argv[1], sys.argv[2], sys.argv[3] if len(sys.argv) > 3 else 'src/main/java', [])


def write(layout, package, out_root, skip_roots):
    """Writes the layout's two classes under out_root, but none that a skip root holds."""
    def wanted(cls):
        path = os.path.join(*package.split('.'), 'databinding', cls + '.java')
        return not any(os.path.exists(os.path.join(r, path)) for r in skip_roots)

    name = os.path.splitext(os.path.basename(layout))[0]
    root = ET.parse(layout).getroot()
    expected_tag = 'layout/%s_0' % name
    if root.get(ANDROID + 'tag') != expected_tag:
        sys.exit('%s: the root needs android:tag="%s"' % (layout, expected_tag))
    views = []  # (id name, class), document order, root excluded
    for element in root.iter():
        if element is root:
            continue
        view_id = element.get(ANDROID + 'id')
        if view_id:
            views.append((re.sub(r'^@\+?id/', '', view_id), class_of(element.tag)))
    cls = pascal(name) + 'Binding'
    fields = sorted(((camel(v), c, i + 1) for i, (v, c) in enumerate(views)), key=lambda f: f[0])
    directory = os.path.join(out_root, *package.split('.'), 'databinding')
    os.makedirs(directory, exist_ok=True)

    imports = {'android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup',
               'androidx.annotation.NonNull', 'androidx.annotation.Nullable',
               'androidx.databinding.DataBindingUtil', 'androidx.databinding.ViewDataBinding',
               package + '.R'}
    imports.update(c for _, c, _ in fields)
    out = ['package %s.databinding;' % package, '']
    out += ['import %s;' % i for i in sorted(imports)]
    out += ['', 'public abstract class %s extends ViewDataBinding {' % cls]
    for field, c, _ in fields:
        out += ['  @NonNull', '  public final %s %s;' % (c.rsplit('.', 1)[1], field), '']
    head = '  protected %s(Object _bindingComponent, View _root, int _localFieldCount' % cls
    for f, c, _ in fields:
        param = '%s %s' % (c.rsplit('.', 1)[1], f)
        if len(head.rsplit('\n', 1)[-1]) + len(param) + 3 > 100:
            head += ',\n      ' + param
        else:
            head += ', ' + param
    out += [head + ') {',
            '    super(_bindingComponent, _root, _localFieldCount);']
    out += ['    this.%s = %s;' % (f, f) for f, _, _ in fields]
    out += ['  }', '']
    out += '''  @NonNull
  public static CLS inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link CLS#inflate(LayoutInflater, ViewGroup, boolean)} }
   */
  @NonNull
  @Deprecated
  public static CLS inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CLS>inflateInternal(inflater, R.layout.NAME, root, attachToRoot, component);
  }

  @NonNull
  public static CLS inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link CLS#inflate(LayoutInflater)} }
   */
  @NonNull
  @Deprecated
  public static CLS inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CLS>inflateInternal(inflater, R.layout.NAME, null, false, component);
  }

  public static CLS bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link CLS#bind(View)} }
   */
  @Deprecated
  public static CLS bind(@NonNull View view, @Nullable Object component) {
    return (CLS)bind(component, view, R.layout.NAME);
  }
}'''.replace('CLS', cls).replace('NAME', name).split('\n')
    if wanted(cls):
        with open(os.path.join(directory, cls + '.java'), 'w') as f:
            f.write('\n'.join(out) + '\n')

    root_class = class_of(root.tag)
    out = ['package %s.databinding;' % package, '',
           'import android.util.SparseIntArray;', 'import android.view.View;', '',
           'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;',
           'import androidx.databinding.ViewDataBinding;', '', 'import %s.R;' % package, '',
           'public class %sImpl extends %s  {' % (cls, cls), '',
           '    @Nullable', '    private static final ViewDataBinding.IncludedLayouts sIncludes;',
           '    @Nullable', '    private static final SparseIntArray sViewsWithIds;',
           '    static {', '        sIncludes = null;']
    if views:
        out.append('        sViewsWithIds = new SparseIntArray();')
        out += ['        sViewsWithIds.put(R.id.%s, %d);' % (v, i + 1) for i, (v, _) in enumerate(views)]
    else:
        out.append('        sViewsWithIds = null;')
    casts = ''.join('\n            , (%s) bindings[%d]' % (c, slot) for _, c, slot in fields)
    out += ['    }', '    // views', '    @NonNull', '    private final %s mboundView0;' % root_class, '',
            '    public %sImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {' % cls,
            '        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));' % (len(views) + 1),
            '    }',
            '    private %sImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {' % cls,
            '        super(bindingComponent, root, 0%s' % casts, '            );',
            '        this.mboundView0 = (%s) bindings[0];' % root_class,
            '        this.mboundView0.setTag(null);', '        setRootTag(root);', '        invalidateAll();', '    }']
    out += '''
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}'''.split('\n')
    if wanted(cls + 'Impl'):
        with open(os.path.join(directory, cls + 'Impl.java'), 'w') as f:
            f.write('\n'.join(out) + '\n')


if __name__ == '__main__':
    main()
