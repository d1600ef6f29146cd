/*
 * Runs BuildScript once against an empty temporary app directory through Main.configure, then
 * checks the resulting project. One test covers the kapt plugin and its Room argument, one covers
 * the android block and one covers each dependency configuration. All three tests share the static
 * project and android fields, so they rely on the one-time setup and must not change that state.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.android.build.api.dsl.ApplicationBuildType;
import com.android.build.api.dsl.ApplicationDefaultConfig;
import com.android.build.api.dsl.ApplicationExtension;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.gradle.api.JavaVersion;
import org.gradle.api.Project;
import org.gradle.api.plugins.ExtensionAware;
import org.jetbrains.kotlin.gradle.dsl.KotlinJvmOptions;
import org.jetbrains.kotlin.gradle.plugin.KaptExtension;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuildScriptTest {

  /**
   * Static so that the one directory exists before the BeforeAll method and is shared by every
   * test. It starts empty, so proguard-rules.pro is never created.
   */
  @TempDir
  static File appDir;
  static Project project;
  static ApplicationExtension android;

  /**
   * Runs once before all tests; a second run of the script on the same directory is never
   * attempted.
   */
  @BeforeAll
  static void runScript() {
    project = Main.configure(appDir);
    android = project.getExtensions().getByType(ApplicationExtension.class);
  }

  @Test
  void appliesKotlinKaptWithRoomSchemaLocation() {
    assertTrue(project.getPluginManager().hasPlugin("kotlin-kapt"));
    KaptExtension kapt = project.getExtensions().getByType(KaptExtension.class);
    // The expected map has exactly one entry, so any extra kapt argument fails the test.
    assertEquals(Map.of("room.schemaLocation", "some/path/goes/here/"),
        kapt.getAdditionalArguments(project, null, android));
  }

  @Test
  void configuresTheAndroidBlock() {
    assertEquals("com.example.criminalintent", android.getNamespace());
    assertEquals(32, android.getCompileSdk());
    assertEquals("28", android.getNdkVersion());
    ApplicationDefaultConfig config = android.getDefaultConfig();
    assertEquals("com.example.criminalintent", config.getApplicationId());
    assertEquals(21, config.getMinSdk());
    assertEquals(32, config.getTargetSdk());
    assertEquals(1, config.getVersionCode());
    assertEquals("1.0", config.getVersionName());
    assertEquals("android.support.test.runner.AndroidJUnitRunner", config.getTestInstrumentationRunner());
    ApplicationBuildType release = android.getBuildTypes().getByName("release");
    assertFalse(release.isMinifyEnabled());
    List<File> proguardFiles = release.getProguardFiles();
    assertEquals(2, proguardFiles.size());
    // Only the prefix of the default file's name is checked, so a name such as
    // proguard-android-optimize.txt-x still passes.
    assertTrue(proguardFiles.get(0).getName().startsWith("proguard-android-optimize.txt"));
    // The rules file must resolve against the project directory, so both sides are made absolute
    // before they are compared.
    assertEquals(new File(appDir, "proguard-rules.pro").getAbsoluteFile(), proguardFiles.get(1).getAbsoluteFile());
    assertEquals(JavaVersion.VERSION_1_6, android.getCompileOptions().getSourceCompatibility());
    assertEquals(JavaVersion.VERSION_1_6, android.getCompileOptions().getTargetCompatibility());
    assertEquals("1.8", ((ExtensionAware) android).getExtensions().getByType(KotlinJvmOptions.class).getJvmTarget());
  }

  @Test
  void declaresEachDependencyInItsConfiguration() {
    // List equality checks order, so the entries must appear in the order the script declares
    // them.
    assertEquals(List.of("androidx.appcompat:appcompat:1.7.0-alpha01", "androidx.core:corektx:1.1.0-alpha04",
        "androidx.lifecycle:lifecycle-extensions:2.2.0", "com.android.support.constraint:constraint-layout:2.0.4",
        "androidx.recyclerview:recyclerview:1.2.1", "androidx.room:room-runtime:2.4.3"), declared("implementation"));
    assertEquals(List.of("androidx.room:room-compiler:2.4.3"), declared("kapt"));
    assertEquals(List.of("junit:junit:4.13.2"), declared("testImplementation"));
    assertEquals(List.of("androidx.test.ext:junit:1.1.4", "androidx.test.espresso:espresso-core:3.5.0"),
        declared("androidTestImplementation"));
  }

  /**
   * Maps each declared dependency to group:name:version in the configuration's iteration order,
   * and a null part becomes the text null.
   */
  private static List<String> declared(String configuration) {
    return project.getConfigurations().getByName(configuration).getDependencies().stream()
        .map(d -> d.getGroup() + ":" + d.getName() + ":" + d.getVersion()).collect(Collectors.toList());
  }
}
