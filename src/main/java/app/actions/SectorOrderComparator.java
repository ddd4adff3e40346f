/*
 * Stateless comparator for Sector objects, shared through one INSTANCE.
 */
package app.actions;

import com.telnelia.filters.Sector;

import java.util.Comparator;

public final class SectorOrderComparator
    implements Comparator
{

    public SectorOrderComparator()
    {
    }

    // Checked sectors come first; sectors with the same state are ordered by name.
    @Override
    public final int compare(Object obj, Object obj1)
    {
        if (((Sector) (obj)).isChecked() != ((Sector) (obj1)).isChecked())
        {
            if (((Sector) (obj)).isChecked())
            {
                // Example: checked "B" against unchecked "A" returns -1 here, so B sorts first
                // despite its name.
                return -1;
            } else
            {
                return 1;
            }
        } else
        {
            // Names are compared with String.compareTo, which is case-sensitive; a null name on
            // the left throws.
            return ((Sector) (obj)).getName().compareTo(((Sector) (obj1)).getName());
        }
    }

    public static final SectorOrderComparator INSTANCE = new SectorOrderComparator();

}
