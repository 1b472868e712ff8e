/*
 * Builds Android view trees from layout XML. inflateRoot finds the first start tag and either
 * handles a merge root or creates the root view. inflateChildren then recurses over nested tags;
 * it handles requestFocus, tag, include and merge itself and sends every other tag through
 * onCreateView. onCreateView asks the installed factories first and otherwise instantiates the
 * class by reflection through createView, which caches constructors in a static map keyed by tag
 * name. constructorArgs is shared state: slot 0 holds the context new views get, slot 1 the
 * attribute set, and inflateRoot locks on it and restores it afterwards.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ViewInflater
{
    public final Context context;
    public final LayoutHelper layoutHelper;

    /**
     * Consulted before reflection; factory2 wins when both are set and is the only one that
     * receives the parent view.
     */
    public InflaterFactory factory;
    public InflaterFactory factory2;
    public boolean flag;
    /**
     * Scratch value reused for theme lookups while handling include tags; created on first use.
     */
    public TypedValue tmpValue;
    /**
     * Slot 0 is the context handed to view constructors and slot 1 the attribute set. Both are
     * written around each creation and reset in inflateRoot's finally.
     */
    public final Object[] constructorArgs = new Object[2];

    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
    /**
     * Keyed by the bare tag name rather than the prefixed class name, and shared by every inflater
     * in the process.
     */
    public static final HashMap constructorCache = new HashMap();
    /**
     * The single Context parameter used to look up view constructors.
     */
    public static final Class[] contextConstructorArgs;
    public static final ClassLoader ownClassLoader = ViewInflater.class.getClassLoader();

    public ViewInflater(Context context)
    {
        this.context = context;
        layoutHelper = LayoutHelper.DEFAULT;
    }

    /**
     * Instantiates the class named by prefix plus name, or name alone when prefix is null, through
     * its one-argument Context constructor, then applies attributes through layoutHelper.
     * ClassNotFoundException passes through unchanged so callers can try another prefix; other
     * failures become InflateException with an empty stack trace.
     */
    public final View createView(AttributeSet attributeSet, String name, String prefix) throws
        ClassNotFoundException, InflateException
    {
        Constructor<? extends View> constructor = (Constructor<? extends View>)ViewInflater.constructorCache.get(name);
        Context context = this.context;
        if(constructor != null)
        {
            // drop cached constructors whose class loader is not reachable from the context's loader
            ClassLoader viewLoader = constructor.getDeclaringClass().getClassLoader();
            if(viewLoader != ownClassLoader)
            {
                ClassLoader contextLoader = context.getClassLoader();
                // Walks up the parent chain from the context's loader. If viewLoader is not met
                // before null, the cache entry is dropped and the class is loaded again below.
                while(viewLoader != contextLoader)
                {
                    contextLoader = contextLoader.getParent();
                    if(contextLoader == null)
                    {
                        ViewInflater.constructorCache.remove(name);
                        constructor = null;
                        break;
                    }
                }
            }
        }
        Class<? extends View> viewClass = null;
        try
        {
            if(constructor == null)
            {
                String fullName = prefix != null ? prefix + name : name;
                ClassLoader classLoader = context.getClassLoader();
                Class<?> loadedClass = classLoader.loadClass(fullName);
                viewClass = loadedClass.asSubclass(View.class);
                constructor = viewClass.getConstructor(ViewInflater.contextConstructorArgs);
                constructor.setAccessible(true);
                ViewInflater.constructorCache.put(name, constructor);
            }
            // The constructor gets only the context from slot 0; the attribute set is stored in
            // slot 1 and later used by applyAttributes.
            Object[] args = new Object[1];
            this.constructorArgs[1] = attributeSet;
            Object constructorArgument = (Context)this.constructorArgs[0];
            args[0] = constructorArgument;
            View view = constructor.newInstance(args);
            LayoutHelper helper = this.layoutHelper;
            helper.applyAttributes(view, attributeSet);
            // A ViewStub gets an inflater built from the same context, which it uses when it
            // inflates its own layout.
            if(view instanceof ViewStub)
            {
                LayoutInflater layoutInflater = LayoutInflater.from((Context)this.constructorArgs[0]);
                ViewStub viewStub = (ViewStub)view;
                viewStub.setLayoutInflater(layoutInflater);
            }
            return view;
        }catch(NoSuchMethodException ex)
        {
            String message = attributeSet.getPositionDescription() + ": Error inflating class " + (prefix != null ? prefix + name : name);
            InflateException exception = new InflateException(message, ex);
            exception.setStackTrace(ViewInflater.emptyStackTrace);
            throw exception;
        }catch(ClassCastException ex)
        {
            String message =
                attributeSet.getPositionDescription() + ": Class is not a View " + (prefix != null ? prefix + name : name);
            InflateException exception = new InflateException(message, ex);
            exception.setStackTrace(ViewInflater.emptyStackTrace);
            throw exception;
        }catch(ClassNotFoundException ex)
        {
            throw ex;
        }catch(Exception exception)
        {
            // viewClass is still null when the constructor came from the cache, so the message
            // then names <unknown>.
            String className = viewClass == null ? "<unknown>" : viewClass.getName();
            String message = attributeSet.getPositionDescription() + ": Error inflating class " + className;
            InflateException wrapped = new InflateException(message, exception);
            wrapped.setStackTrace(ViewInflater.emptyStackTrace);
            throw wrapped;
        }
    }

    /**
     * Resolves one element to a view. A 'view' tag takes its class name from the class attribute,
     * and an android:theme attribute wraps the context in a ContextThemeWrapper. Then factory2,
     * factory and reflection are tried in that order.
     */
    public final View onCreateView(View view, String name, Context context,
        AttributeSet attributeSet)
    {
        // Empty stack trace put on wrapped exceptions, so only the cause carries frames.
        StackTraceElement[] original = ViewInflater.emptyStackTrace;

        String finalName = name;
        if(name.equals("view"))
            finalName = attributeSet.getAttributeValue((String)null, "class");

        String themeAttr = attributeSet.getAttributeValue("http://schemas.android.com/apk/res/android", "theme");
        int themeId;
        if(themeAttr == null)
            themeId = 0;
        else
            themeId = AttributeParser.resolveResourceId(context, themeAttr);

        ContextThemeWrapper themeWrapper;
        Context ctxToUse;
        // themeId is 0 when there is no theme attribute or it resolves to 0; the caller's context
        // is then used as is.
        if(themeId != 0)
        {
            themeWrapper = new ContextThemeWrapper(context, themeId);
            ctxToUse = themeWrapper;
        }else
        {
            ctxToUse = context;
        }

        try
        {
            LayoutHelper helper = this.layoutHelper;
            View factoryView;
            if(this.factory2 != null)
                factoryView = this.factory2.onCreateView(view, finalName, ctxToUse, attributeSet, helper);
            else if(this.factory != null)
                factoryView = this.factory.onCreateViewNoParent(finalName, ctxToUse, attributeSet, helper);
            else
                factoryView = null;
            // A factory-made view gets layoutHelper's attribute handling here; views made by
            // reflection get it inside createView.
            if(factoryView != null)
                helper.applyAttributes(factoryView, attributeSet);
            if(factoryView != null)
                return factoryView;

            Object[] remember = this.constructorArgs;
            // The previous slot-0 context is restored in finally, so a themed context applies only
            // to this view's construction and not to later siblings.
            Object previousContext = remember[0];
            remember[0] = ctxToUse;
            View createdView;
            try
            {
                // 46 is the character '.'; a name without one carries no package, so prefixes are
                // tried.
                if(-1 == finalName.indexOf(46))
                {
                    // names without a package are tried with each known prefix
                    ViewInflater inflater = (DefaultViewInflater)this;
                    String[] prefixes = DefaultViewInflater.CLASS_PREFIXES;
                    // Only the first two CLASS_PREFIXES entries are tried, and a
                    // ClassNotFoundException moves on to the next. After both fail, android.view.
                    // is tried, and its ClassNotFoundException is wrapped below.
                    for(int index = 0; index < 2; index++)
                    {
                        String prefix = prefixes[index];
                        try
                        {
                            View tempView = inflater.createView(attributeSet, finalName, prefix);
                            if(tempView != null)
                                return tempView;
                        }catch(ClassNotFoundException ignored)
                        {
                            // try the next prefix
                        }
                    }
                    createdView = inflater.createView(attributeSet, finalName, "android.view.");
                }else
                    createdView = this.createView(attributeSet, finalName, (String)null);
            }finally
            {
                remember[0] = previousContext;
            }

            return createdView;
        }catch(InflateException inflateException)
        {
            // An InflateException from createView is rethrown unchanged, so its message keeps the
            // fully prefixed class name.
            throw inflateException;
        }catch(ClassNotFoundException ex)
        {
            // A class missing under every prefix ends here; the message names the bare tag, for
            // example Error inflating class Foo.
            InflateException wrapped = new InflateException(attributeSet.getPositionDescription() + ": Error inflating class " + finalName, ex);
            wrapped.setStackTrace(original);
            throw wrapped;
        }catch(Exception exception)
        {
            InflateException wrapped = new InflateException(attributeSet.getPositionDescription() + ": Error inflating class " + finalName, exception);
            wrapped.setStackTrace(original);
            throw wrapped;
        }
    }

    /** Returns parent when there is one (the tree is added to it), else the root view built. */
    public final View inflateRoot(XmlPullParser parser, ViewGroup parent) {
        int type;

        // All inflations on this inflater share the constructorArgs slots, and locking on the
        // array keeps them from running at the same time.
        synchronized (this.constructorArgs) {
            Context inflaterContext = this.context;
            AttributeSet attrs = Xml.asAttributeSet(parser);
            Context lastContext = (Context) this.constructorArgs[0];
            this.constructorArgs[0] = inflaterContext;

            try {
                // Skips events until START_TAG (2) or END_DOCUMENT (1), so leading comments and
                // whitespace are passed over.
                do {
                    type = parser.next();
                } while (type != 2 && type != 1);

                if (type != 2) {
                    throw new InflateException(parser.getPositionDescription() + ": No start tag found!");
                }

                String rootName = parser.getName();
                System.out.println("**************************");
                System.out.println("Creating root view: " + rootName);
                System.out.println("**************************");

                // A merge root has no view of its own: its children go straight into parent, which
                // must therefore be non-null. finishInflate is false, so parent's onFinishInflate
                // is not invoked.
                if ("merge".equals(rootName)) {
                    if (parent == null) {
                        throw new InflateException("<merge /> can be used only with a valid ViewGroup root and attachToRoot=true");
                    }
                    this.inflateChildren(parser, parent, inflaterContext, attrs, false);
                    return parent;
                }

                View rootView = this.onCreateView(parent, rootName, inflaterContext, attrs);
                ViewGroup.LayoutParams layoutParams = null;

                if (parent != null) {
                    System.out.println("Creating params from root: " + parent);
                    // Params come from the parent's attribute handling only when a parent is
                    // given; without one, the root is returned without params set here.
                    layoutParams = this.layoutHelper.createLayoutParams(parent, attrs);
                }

                System.out.println("-----> start inflating children");
                // Children are built with the root's own context, which carries any theme wrapper
                // applied in onCreateView.
                this.inflateChildren(parser, rootView, rootView.getContext(), attrs, true);
                System.out.println("-----> done inflating children");

                if (parent != null) {
                    parent.addView(rootView, layoutParams);
                    return parent;
                }
                return rootView;
            } catch (XmlPullParserException e) {
                InflateException exception = new InflateException(e.getMessage(), e);
                exception.setStackTrace(emptyStackTrace);
                throw exception;
            } catch (Exception e) {
                InflateException exception = new InflateException(parser.getPositionDescription() + ": " + e.getMessage(), e);
                exception.setStackTrace(emptyStackTrace);
                throw exception;
            } finally {
                // Restores slot 0 and clears slot 1, so this parse's attribute set is not kept
                // after inflation.
                this.constructorArgs[0] = lastContext;
                this.constructorArgs[1] = null;
            }
        }
    }

    /**
     * Reads child elements until the END_TAG at the starting depth or END_DOCUMENT, building each
     * child, recursing for nested tags and adding the child to parentView. When finishInflate is
     * set, it then calls the protected View.onFinishInflate on parentView by reflection.
     */
    public final void inflateChildren(XmlPullParser parser, View parentView, Context context,
        AttributeSet attrs, boolean finishInflate) throws IOException, XmlPullParserException {
        int parentDepth = parser.getDepth();
        int event;

        // Deeper END_TAGs keep the loop running; for example, entered at depth 2, it stops on the
        // closing tag of the depth-2 element.
        while ((event = parser.next()) != XmlPullParser.END_TAG
            || parser.getDepth() > parentDepth) {

            if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }

            if (event != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();

            // requestFocus only gives focus to the enclosing view; its body is skipped.
            if ("requestFocus".equals(tagName)) {
                parentView.requestFocus();
                skipElement(parser);
                continue;
            }

            // The id resolves to 0 when the attribute is absent; the parsed value is stored on
            // parentView under that id.
            if ("tag".equals(tagName)) {
                Context viewContext = parentView.getContext();
                String idAttr = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "id");
                int id = 0;

                if (idAttr != null) {
                    id = AttributeParser.resolveResourceId(viewContext, idAttr);
                }

                String valueAttr = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "value");
                parentView.setTag(id,
                    AttributeParser.parseTagValue(viewContext, valueAttr)
                );
                skipElement(parser);
                continue;
            }

            if ("include".equals(tagName)) {
                // This guard checks only the parser's current depth.
                if (parser.getDepth() == 0) {
                    throw new InflateException("<include /> cannot be the root element");
                }

                if (!(parentView instanceof ViewGroup)) {
                    throw new InflateException("<include /> can only be used inside of a ViewGroup");
                }

                String layoutRef = attrs.getAttributeValue(null, "layout");
                int layoutId = AttributeParser.resolveResourceId(context, layoutRef);

                // When resolveResourceId gives 0, the text minus its first character is looked up,
                // for example "@layout/main" becomes "layout/main". Empty text is rejected.
                if (layoutId == 0) {
                    if (layoutRef.length() > 0) {
                        layoutId = context.getResources().getIdentifier(layoutRef.substring(1), null, null);
                    } else {
                        throw new InflateException("You must specify a layout in the include tag: <include layout=\"@layout/layoutID\" />");
                    }
                }

                if (tmpValue == null) {
                    tmpValue = new TypedValue();
                }

                // If the id names a theme attribute, it is replaced by the resource that attribute
                // resolves to in the current theme.
                if (layoutId != 0 && context.getTheme().resolveAttribute(layoutId, tmpValue, true)) {
                    layoutId = tmpValue.resourceId;
                }

                if (layoutId == 0) {
                    throw new InflateException("You must specify a valid layout reference. The layout ID " + layoutRef + " is not valid.");
                }

                ViewGroup parentGroup = (ViewGroup) parentView;
                int childCount = parentGroup.getChildCount();

                // inflate with a root attaches the result to parentGroup, so comparing child
                // counts before and after shows how many views were added.
                View inflatedIncludeView = LayoutInflater.from(context).inflate(layoutId, parentGroup);

                // The include tag's id, visibility and layout params are applied only when the
                // inflation added exactly one child.
                if (parentGroup.getChildCount() - childCount == 1) {
                    inflatedIncludeView = parentGroup.getChildAt(childCount);

                    String includeId = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "id");
                    int safeId = includeId != null ? AttributeParser.resolveResourceId(context, includeId) : 0;

                    // Only a positive resolved id replaces the included view's own id.
                    if (safeId > 0) {
                        inflatedIncludeView.setId(safeId);
                    }

                    String visibilityState = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "visibility");
                    if(visibilityState != null)
                        inflatedIncludeView.setVisibility(AttributeParser.parseVisibility(visibilityState));

                    // Params built from the include tag's attributes replace the included root's
                    // params; a RuntimeException while building them leaves the original params in
                    // place.
                    try {
                        ViewGroup.LayoutParams newLayoutParams = this.layoutHelper.createLayoutParams((ViewGroup) parentView, attrs);
                        inflatedIncludeView.setLayoutParams(newLayoutParams);
                    } catch (RuntimeException ignored) {
                        // Do nothing
                    }
                }

                // Consumes the rest of the include element, so its contents are not read as
                // children.
                skipElement(parser);
                continue;
            }

            if ("merge".equals(tagName)) {
                throw new InflateException("<merge /> must be the root element");
            }

            View childView = this.onCreateView(parentView, tagName, context, attrs);
            // Requires parentView to be a ViewGroup; a child tag under a plain view fails with
            // ClassCastException, which inflateRoot wraps.
            ViewGroup parentGroup = (ViewGroup) parentView;
            Context childContext = childView.getContext();
            // Params are built before the child's subtree is read because attrs is a live view of
            // the parser's current tag and changes as parsing moves on.
            ViewGroup.LayoutParams layoutParams = this.layoutHelper.createLayoutParams(parentGroup, attrs);

            // The child is added only after its whole subtree is built and its onFinishInflate has
            // run.
            this.inflateChildren(parser, childView, childContext, attrs, true);
            parentGroup.addView(childView, layoutParams);
        }

        if (finishInflate) {
            try {
                // onFinishInflate is protected on View, so it is found and made accessible by
                // reflection; each failure is logged rather than thrown.
                Method onFinishInflate = View.class.getDeclaredMethod("onFinishInflate");
                onFinishInflate.setAccessible(true);
                onFinishInflate.invoke(parentView);
            } catch (IllegalAccessException e) {
                Log.e("rv1", "IllegalAccessException in onFinishInflate", e);
            } catch (InvocationTargetException e) {
                Log.e("rv1", "InvocationTargetException in onFinishInflate", e);
            } catch (NoSuchMethodException e) {
                Log.e("rv1", "NoSuchMethodException in onFinishInflate", e);
            }
        }
    }

    /**
     * Consumes events through the END_TAG (3) that matches the current start tag, or stops at
     * END_DOCUMENT (1), leaving the parser just past the element.
     */
    public static final void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        int event;
        for(int limitDepth = parser.getDepth(); ((event = parser.next()) != 3 || parser.getDepth() > limitDepth) && event != 1; )
            ;
    }

    static
    {
        contextConstructorArgs = (new Class[] {
            Context.class
        });
    }
}
