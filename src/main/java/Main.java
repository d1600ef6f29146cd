/*
 * Builds a throwaway Gradle project rooted at the given directory, applies the Android application
 * and Kotlin Android plugins, then lets BuildScript configure it, and main prints every setting
 * the script is expected to set. BuildScriptTest reuses configure, so both read the same
 * configured project. Because configure never applies kotlin-kapt itself, main's kapt check
 * reports only what the script applied.
 */
import com.android.build.api.dsl.ApplicationBuildType;
import com.android.build.api.dsl.ApplicationDefaultConfig;
import com.android.build.api.dsl.ApplicationExtension;
import java.io.File;
import org.gradle.api.Project;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.plugins.ExtensionAware;
import org.gradle.testfixtures.ProjectBuilder;
import org.jetbrains.kotlin.gradle.dsl.KotlinJvmOptions;
import org.jetbrains.kotlin.gradle.plugin.KaptExtension;

/**
 * Does Gradle's part for the app module: applies what the script's plugins {} block names, then
 * creates BuildScript, hands it the project and runs it.
 */
public class Main {

  /**
   * Plugin order matters here, since the android extension, its build types and the dependency
   * configurations read later exist only once these plugins are applied, and init must come before
   * run.
   */
  static Project configure(File appDir) {
    Project project = ProjectBuilder.builder().withProjectDir(appDir).build();
    project.getPluginManager().apply("com.android.application");
    project.getPluginManager().apply("org.jetbrains.kotlin.android");
    BuildScript script = new BuildScript();
    // The cast assumes the ProjectBuilder project implements ProjectInternal and throws
    // ClassCastException otherwise.
    script.init(project, ((ProjectInternal) project).getServices());
    script.run();
    return project;
  }

  public static void main(String[] args) {
    // args[0] is required: with no argument this throws ArrayIndexOutOfBoundsException. A relative
    // path is resolved against the current working directory.
    Project project = configure(new File(args[0]).getAbsoluteFile());
    ApplicationExtension android = project.getExtensions().getByType(ApplicationExtension.class);
    System.out.println("kotlin-kapt applied: " + project.getPluginManager().hasPlugin("kotlin-kapt"));
    System.out.println("namespace: " + android.getNamespace());
    System.out.println("compileSdk: " + android.getCompileSdk());
    System.out.println("ndkVersion: " + android.getNdkVersion());
    ApplicationDefaultConfig config = android.getDefaultConfig();
    System.out.println("applicationId: " + config.getApplicationId());
    System.out.println("minSdk: " + config.getMinSdk());
    System.out.println("targetSdk: " + config.getTargetSdk());
    System.out.println("versionCode: " + config.getVersionCode());
    System.out.println("versionName: " + config.getVersionName());
    System.out.println("testInstrumentationRunner: " + config.getTestInstrumentationRunner());
    // getByName throws if no build type named release exists.
    ApplicationBuildType release = android.getBuildTypes().getByName("release");
    System.out.println("release minifyEnabled: " + release.isMinifyEnabled());
    System.out.println("release proguardFiles: " + release.getProguardFiles());
    System.out.println("sourceCompatibility: " + android.getCompileOptions().getSourceCompatibility());
    System.out.println("targetCompatibility: " + android.getCompileOptions().getTargetCompatibility());
    // kotlinOptions is looked up as an extension of the android extension, not of the project, so
    // the cast to ExtensionAware is needed.
    KotlinJvmOptions kotlinOptions = ((ExtensionAware) android).getExtensions().getByType(KotlinJvmOptions.class);
    System.out.println("kotlinOptions jvmTarget: " + kotlinOptions.getJvmTarget());
    KaptExtension kapt = project.getExtensions().getByType(KaptExtension.class);
    System.out.println("kapt arguments: " + kapt.getAdditionalArguments(project, null, android));
    // Each dependency prints as group:name:version in its configuration's order, and a missing
    // group or version prints as null.
    for (String name : new String[]{"implementation", "kapt", "testImplementation", "androidTestImplementation"}) {
      for (Dependency dependency : project.getConfigurations().getByName(name).getDependencies()) {
        System.out.println(name + ": " + dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
      }
    }
    // ProjectBuilder leaves Gradle's non-daemon threads running.
    System.exit(0);
  }
}
