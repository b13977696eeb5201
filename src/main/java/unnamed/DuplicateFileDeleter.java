/*
 * Command-line tool that finds files in one library module whose names also occur in sibling
 * library modules under a root folder, then deletes them after asking on standard input.
 * deleteDuplicates lists the root's lib* folders plus one fixed-name folder and treats the last of
 * them as the copy to clean. It gathers the bare file names found under every other module's class
 * and res folders into a HashSet. It then searches the copy's class folder for those names and
 * lets the user delete all matches, none, or choose one by one.
 */
package unnamed;

import java.io.File;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

public class DuplicateFileDeleter {
    final static String[] PATHS_IN_ORDER_CLASS_FILES =
            {"src", "main","java", "com", "xvia", "android"};

    final static String[] PATHS_IN_ORDER_RES_FILES =
            {"src", "main", "res"};

    final static String LIB_PATTERN = "lib.*";

    final static String TRACKVIA_DIR = "TrackVia";


    final static String ABS_PATH = "/Users/developer/Projects/NeXgen-Android/";


    public static void main(String[] args) {
        File file = new File(ABS_PATH);
        DuplicateFileDeleter deleter = new DuplicateFileDeleter();
        deleter.deleteDuplicates(file);
    }

    /**
     * Recurses into every subdirectory, hidden or not, but records only visible regular files and
     * only their bare names. As a result, Foo.java in two different packages counts once.
     */
    private void addAllChildFilesToSet(AbstractSet<String> filesSet, File file) {
        File[] files = file.listFiles();
        if(files == null) return;
        for(File f : files) {
            if (f.isDirectory()) {
                addAllChildFilesToSet(filesSet, f);
            } else if(f.isFile() && !f.isHidden()) {
                print("addAllChildFilesToMap: "+ f.getName());
                filesSet.add(f.getName());
            }
        }
    }

    /**
     * Walks the tree like addAllChildFilesToSet but keeps the File objects whose bare name is in
     * filesSet. Folders are ignored in matching, so a same-named file in any package of the copy
     * is picked.
     */
    private void addFilesToListIfExistIn(HashSet<String> filesSet, ArrayList<File> results, File file) {
        File[] files = file.listFiles();
        if(files == null) return;

        for(File f : files) {
            if (f.isDirectory()) {
                addFilesToListIfExistIn(filesSet, results, f);
            } else if(f.isFile() && !f.isHidden() && filesSet.contains(f.getName())) {
                results.add(f);
                print("ADDING FILE TO DELETE: " + f.getName());
            }
        }
    }

    /**
     * The boolean result of delete is not checked, so a file that cannot be removed is passed over
     * without a message.
     */
    private void deleteAllFilesIn(ArrayList<File> files) {
        for(File file : files) {
            file.delete();
        }
    }

    // Collects the lib* directories; the TrackVia directory, if present, is appended last.
    private List<File> getLibDirectories(File file) {
        File[] files = file.listFiles();
        ArrayList<File> libDirs = new ArrayList<File>();
        Pattern libPattern = Pattern.compile(LIB_PATTERN);
        File trackVia = null;

        if(files != null) {
            for(File f : files) {
                if(f.isDirectory()) {
                    // The fixed-name folder is held aside instead of being added here, so it ends
                    // up last wherever listFiles places it. Its name does not start with lib, so
                    // it is never added twice.
                    if(f.getName().equals(TRACKVIA_DIR)) {
                        trackVia = f;
                    }
                    if (libPattern.matcher(f.getName()).matches()) {
                        libDirs.add(f);
                        System.out.println("added file: " + f.getName());
                    }
                }
            }
        }
        if(trackVia != null) {
            libDirs.add(trackVia);
        }
        return libDirs;
    }

    private void print(String string) {
        System.out.println(string);
    }

    private void traverseDirectoriesAndMemoizeFiles(HashSet<String> filesSet, List<File> lowestDirs) {
        // For each remaining module, both the class folder and the res folder feed the same name
        // set, so a name from either folder counts as a match.
        for(File topDir : lowestDirs) {
            File lowestClassDir = traverseFileToLowestClassDir(topDir);
            print("Top lib Directory set to: " + lowestClassDir.getName());
            addAllChildFilesToSet(filesSet, lowestClassDir);
            addAllChildFilesToSet(filesSet, traverseToResDir(topDir));
        }
    }

    private File traverseFileToLowestClassDir(File topDir) {
        File libDirectory = topDir;
        String topDirName = topDir.getName();
        String[] paths = PATHS_IN_ORDER_CLASS_FILES;
        // The top directory's own name is appended as the final step. For "libfoo" the path is
        // src/main/java/com/mivenia/android/libfoo.
        String[] all = Arrays.copyOf(paths, paths.length + 1);
        all[all.length - 1] = topDirName;
        print("adding "+ topDirName + " to end of array");
        // Each segment is looked up only among the children of the current folder. A missing
        // segment leaves the folder unchanged, and the next segment is tried there. For a module
        // with src/main/java but no com folder, the walk stops at java and the whole java tree is
        // scanned.
        for(String path : all) {

            File[] files = libDirectory.listFiles();
            // listFiles returns null when the current File is not a readable directory; that
            // segment is then skipped.
            if(files == null) continue;
            for(File file : files) {
                if(file.getName().equals(path)) {
                    print("Traversing to: " + file.getName());
                    libDirectory = file;
                    break;
                }
            }
        }
        return libDirectory;
    }

    private File traverseToResDir(File topDir) {
        File resDirectory = topDir;
        // Uses the same stepwise walk as traverseFileToLowestClassDir. If a module has no res
        // folder, the deepest folder reached (src/main, src, or the module itself) is returned and
        // scanned instead.
        for(String part : PATHS_IN_ORDER_RES_FILES) {

            File[] files = resDirectory.listFiles();
            if(files == null) continue;
            for(File file : files) {
                if(file.getName().equals(part)) {
                    print("Traversing to: " + file.getName());
                    resDirectory = file;
                    break;
                }
            }
        }
        return resDirectory;
    }

    public void deleteDuplicates(File file) {
        HashSet<String> libFilesSet = new HashSet<String>();
        // At least one matching folder is required; with none, get(-1) throws
        // IndexOutOfBoundsException before anything is deleted.
        List<File> libDirectories = getLibDirectories(file);
        // The last directory is the one whose copies of library files get deleted.
        File justCopy = libDirectories.get(libDirectories.size() - 1);

        // Removing the copy keeps its own files out of the name set; otherwise every file in it
        // would match itself and be listed for deletion.
        libDirectories.remove(justCopy);

        traverseDirectoriesAndMemoizeFiles(libFilesSet, libDirectories);
        ArrayList<File> duplicateFilesToDelete =
                new ArrayList<File>(libFilesSet.size());
        deleteDuplicates(duplicateFilesToDelete, libFilesSet, justCopy);

        // The count printed is the number of distinct names gathered from the other modules, not
        // the number of matches.
        print(String.format("Found %s new library files", libFilesSet.size()));
        print(String.format("Do you want to delete %s files?", duplicateFilesToDelete.size()));
        print("(y) yes\t (n) no\t (s) single items");

        Scanner scanner = new Scanner(System.in);
        String s = scanner.nextLine();
        // Only the exact inputs y or s act. The input n, an empty line or anything else ends the
        // run without deleting, and case matters because the String switch compares with equals.
        switch (s) {
            case "y":
                deleteAllFilesIn(duplicateFilesToDelete);
                break;
            case "s":
                deleteAllFilesIn(duplicateFilesToDelete, scanner);
        }
    }
        private void print(String[] strings) {
        for(String s : strings) print(s);
    }

    private void deleteAllFilesIn(ArrayList<File> files, Scanner scanner) {
        for(File file : files) {
            print(String.format("Do you want to delete %s? y/n", file.getName()));
            // Each file consumes one line of input. Only an exact y deletes it; any other answer
            // keeps the file and moves on.
            if("y".equals(scanner.nextLine())) file.delete();
        }
    }

    private void deleteDuplicates(ArrayList<File> duplicateFilesToDelete,
                                  HashSet<String> libFilesSet, File baseFile) {
        // Only the copy's class folder is searched, using the same segment walk as for the other
        // modules.
        File lowestClassDir = traverseFileToLowestClassDir(baseFile);
        addFilesToListIfExistIn(libFilesSet, duplicateFilesToDelete, lowestClassDir);
    }
}
