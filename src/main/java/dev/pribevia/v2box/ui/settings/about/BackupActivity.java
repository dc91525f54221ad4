/*
 * Saves all MMKV stores into a zip in the cache folder and restores them from such a zip. onCreate
 * shows the root of the lazily built binding and hooks six rows to BackupClickListener.
 * createBackup dumps MMKV into a folder, zips that folder's files, and returns a success flag with
 * the zip path. The static restoreBackup unzips into a throwaway cache folder, restores MMKV from
 * it, updates RulesetRefresher state and reruns AppSettings.migrateSettings. showChoiceDialog
 * shows two labelled options in a themed dialog and runs the matching action.
 */
package dev.pribevia.v2box.ui.settings.about;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.tencent.mmkv.MMKV;

import dev.pribevia.v2box.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.AppSettings;
import unnamed.BackupBinding;
import unnamed.BackupClickListener;
import unnamed.BackupLazyInit;
import unnamed.DialogChoiceListener;
import unnamed.FileUtils;
import unnamed.PermissionAndFileChooserActivity;
import unnamed.RulesetRefresher;
import unnamed.SystemBarsInsetsListener;

public final class BackupActivity extends PermissionAndFileChooserActivity {
    public static final int defaultValue=0;
    /**
     * Holder for the screen binding, created in the constructor from BackupLazyInit with index 0
     * and read only through getBinding.
     */
    public final Lazy binding;
    /**
     * Holder for a String array whose entries 0 and 1 label the two options in showChoiceDialog.
     */
    public final Lazy choiceLabels;

    public BackupActivity() {
        BackupLazyInit bindingInit = new BackupLazyInit(this, 0);
        binding = LazyKt.lazy(bindingInit);
        BackupLazyInit labelsInit = new BackupLazyInit(this, 1);
        choiceLabels = LazyKt.lazy(labelsInit);
    }

    /**
     * Returns true only when unzipping succeeds and MMKV reports more than zero restored items; an
     * unzip failure returns false before MMKV is touched.
     */
    public static final boolean restoreBackup(BackupActivity activity, File backupFile) {
        // Temporary folder to unzip the backup into
        File tempFolder = new File(activity.getCacheDir(), "restore_" + System.nanoTime());
        try {
            String tempPath = tempFolder.getAbsolutePath();
            try {
                FileUtils.unzip(backupFile, new File(tempPath), FileUtils.defaultOptions);
            } catch (Exception e) {
                // Returning from inside the outer try still runs the finally block, so a failed
                // unzip also removes the temporary folder.
                return false;
            }
            // MMKV must read the folder here, before the finally block deletes it.
            long restoreResult = MMKV.restoreAllFromDirectory(tempFolder.getAbsolutePath());
            MutableStateFlow state = RulesetRefresher.state;
            // These steps run even when restoreResult is 0, so the ruleset refresh and the
            // settings migration happen whether or not anything was restored.
            state.setValue(Boolean.TRUE);
            RulesetRefresher.refresh();
            AppSettings.migrateSettings(activity, true, true);
            return restoreResult > 0L;
        } finally {
            // Clean up the temporary folder
            FilesKt.deleteRecursively(tempFolder);
        }
    }

    /**
     * Returns a Pair that pairs a success flag with the zip path; every failure path
     * gives FALSE with an empty path.
     */
    public final Pair createBackup() {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())
                .format(Long.valueOf(System.currentTimeMillis()));
        String backupName = getString(R.string.app_name) + "_" + timestamp;
        String folderPath = getCacheDir().getAbsolutePath() + "/" + backupName;
        String zipFilePath = getCacheDir().getAbsolutePath() + "/" + backupName + ".zip";
        // A count of zero or less from MMKV means nothing was dumped, so the method fails before
        // any file work.
        if (MMKV.backupAllToDirectory(folderPath) <= 0L) {
            return new Pair(Boolean.FALSE, "");
        }
        // One 4096-byte buffer is reused for every file copied into the zip.
        byte[] buffer = new byte[4096];
        try {
            if (folderPath.length() == 0 || zipFilePath.length() == 0) {
                return new Pair(Boolean.FALSE, "");
            }
            // Collect the files of the backup folder
            ArrayList<String> files = new ArrayList<>();
            File folder = new File(folderPath);
            if (folder.isDirectory()) {
                File[] entries = folder.listFiles();
                if (entries != null) {
                    for (File entry : entries) {
                        // Only regular files directly inside the folder are collected; subfolders
                        // are skipped, and the zip is flat with entries named by file name alone.
                        if (entry.isFile()) {
                            files.add(entry.getAbsolutePath());
                        }
                    }
                }
            }
            if (files.isEmpty()) {
                return new Pair(Boolean.FALSE, "");
            }
            try (ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipFilePath))) {
                for (String path : files) {
                    // putNextEntry closes the previous entry, so a single closeEntry after the loop is
                    // enough.
                    zipOut.putNextEntry(new ZipEntry(new File(path).getName()));
                    try (FileInputStream fileInput = new FileInputStream(path)) {
                        while (true) {
                            int read = fileInput.read(buffer);
                            // read returns -1 at end of stream, and any count of zero or less ends the
                            // copy of this file.
                            if (read <= 0) {
                                break;
                            }
                            zipOut.write(buffer, 0, read);
                        }
                        fileInput.close();
                    }
                }
                zipOut.closeEntry();
                zipOut.close();
            }
        } catch (Exception e) {
            // Any exception while zipping is reported as failure with an empty path.
            new File(zipFilePath).delete();
            return new Pair(Boolean.FALSE, "");
        }
        return new Pair(Boolean.TRUE, zipFilePath);
    }

    public final BackupBinding getBinding() {
        return (BackupBinding) binding.getValue();
    }

    public final void showChoiceDialog(int titleResId, Function0 localAction, Function0 webdavAction) {
        View view = getLayoutInflater().inflate(R.layout.dialog_backup_choice, null);
        TextView tvLocal = (TextView) view.findViewById(R.id.option_local);
        TextView tvWebDav = (TextView) view.findViewById(R.id.option_webdav);
        Lazy labels = choiceLabels;
        // Falls back to "Local" and "WebDAV" when the label array has no entry at index 0 or 1.
        String localLabel = ArraysKt.getOrNull((String[]) labels.getValue(), 0);
        tvLocal.setText(localLabel == null ? "Local" : localLabel);
        String webdavLabel = ArraysKt.getOrNull((String[]) labels.getValue(), 1);
        tvWebDav.setText(webdavLabel == null ? "WebDAV" : webdavLabel);
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this, R.style.AppAlertDialog);
        builder.setTitle(titleResId);
        builder.setView(view);
        // The dialog has to exist before the listeners are built, because each listener is given
        // this dialog along with its action.
        AlertDialog dialog = builder.show();
        tvLocal.setOnClickListener(new DialogChoiceListener(dialog, localAction, 1));
        tvWebDav.setOnClickListener(new DialogChoiceListener(dialog, webdavAction, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        EdgeToEdge.enable(this);
        // getBinding reads the holder's value again on each call, so every use here refers to the
        // same binding object.
        setContentView(getBinding().root);
        LinearLayout root = getBinding().root;
        SystemBarsInsetsListener insetsListener = new SystemBarsInsetsListener(12);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        setTitle(getString(R.string.title_configuration_backup_restore));
        // Indices 0 to 5 are paired with the rows in a non-sequential order; each row gets a
        // distinct index and this activity.
        getBinding().rowTwo.setOnClickListener(new BackupClickListener(this, 0));
        getBinding().rowOne.setOnClickListener(new BackupClickListener(this, 1));
        getBinding().rowFive.setOnClickListener(new BackupClickListener(this, 2));
        getBinding().rowFour.setOnClickListener(new BackupClickListener(this, 3));
        getBinding().rowSix.setOnClickListener(new BackupClickListener(this, 4));
        getBinding().rowThree.setOnClickListener(new BackupClickListener(this, 5));
    }
}
