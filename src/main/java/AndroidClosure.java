import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class AndroidClosure extends Closure implements GeneratedClosure, ScriptOrigin {

  private static final String originalClassName = "_BuildScript_$_run_closure1";
  private static final String contentHash = "577644f0700b524fb73a7b8cb6b425c0";
  private static ClassInfo staticClassInfo;
  public static transient boolean __$stMC;
  private static SoftReference callSiteArrayRef;

  public String getOriginalClassName() {
    return originalClassName;
  }

  public String getContentHash() {
    return contentHash;
  }

  public AndroidClosure(Object outerInstance, Object thisObject) {
    super(outerInstance, thisObject);
    this.getCallSiteArray();
  }

  public Object doCall(Object it) throws Throwable {
    CallSite[] sites = this.getCallSiteArray();
    sites[0].callCurrent(this, "com.example.criminalintent");
    sites[1].callCurrent(this, 32);
    sites[2].callCurrent(this, new DefaultConfigClosure(this, this.getThisObject()));
    sites[3].callCurrent(this, new BuildTypesClosure(this, this.getThisObject()));
    sites[4].callCurrent(this, new CompileOptionsClosure(this, this.getThisObject()));
    sites[5].callCurrent(this, new KotlinOptionsClosure(this, this.getThisObject()));
    return sites[6].callCurrent(this, "28");
  }

  @Generated
  public Object doCall() throws Throwable {
    this.getCallSiteArray();
    return this.doCall(null);
  }

  protected MetaClass $getStaticMetaClass() {
    if (this.getClass() != AndroidClosure.class) {
      return ScriptBytecodeAdapter.initMetaClass(this);
    } else {
      ClassInfo info = staticClassInfo;
      if (info == null) {
        info = ClassInfo.getClassInfo(this.getClass());
        staticClassInfo = info;
      }

      return info.getMetaClass();
    }
  }

  private static void fillCallSiteNames(String[] names) {
    names[0] = "namespace";
    names[1] = "compileSdk";
    names[2] = "defaultConfig";
    names[3] = "buildTypes";
    names[4] = "compileOptions";
    names[5] = "kotlinOptions";
    names[6] = "ndkVersion";
  }

  private static CallSiteArray createCallSiteArray() {
    String[] names = new String[7];
    fillCallSiteNames(names);
    return new CallSiteArray(AndroidClosure.class, names);
  }

  private static CallSite[] getCallSiteArray() {
    // Rebuilt whenever the soft reference has been cleared
    CallSiteArray array;
    if (callSiteArrayRef == null || (array = (CallSiteArray)callSiteArrayRef.get()) == null) {
      array = instrumentedCallSiteArray();
      callSiteArrayRef = new SoftReference(array);
    }

    return array.array;
  }

  private static CallSiteArray instrumentedCallSiteArray() {
    CallSiteArray array = createCallSiteArray();
    Instrumented.groovyCallSites(array);
    return array;
  }
}
