/*
 * Checks that the model's entity classes build a Hibernate session factory through
 * PersistTypesTest.sessionFactory, and that a ZitPile's estimated length, diameter and wave
 * velocity come back unchanged after a save and a reload. Each test builds its own factory and
 * closes it in a finally block, so a failed assertion does not leave it open.
 */
package com.XXX.data.model;

import static org.junit.Assert.assertEquals;

import com.XXX.base.hibernate.PersistTypesTest;
import com.XXX.data.model.FetchCore.CoreSample;
import com.XXX.data.model.attachment.ArchiveAttachment;
import com.XXX.data.model.floorthick.FloorThickComponent;
import com.XXX.data.model.htd.HtComponent;
import com.XXX.data.model.htd.HtComponentBatchProcess;
import com.XXX.data.model.htd.HtComponentDetail;
import com.XXX.data.model.steel.SteelEleComponent;
import com.XXX.data.model.steel.SteelEleComponentStatis;
import com.XXX.data.model.steel.SteelEleDetectionLine;
import com.XXX.data.model.steelthick.SteelThickComponent;
import com.XXX.data.model.steelthick.SteelThickDetectionPoint;
import com.XXX.data.model.zit.ZitPile;
import com.XXX.data.model.zpw.Section;
import com.XXX.data.model.zpw.ZpwPile;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.Test;

/** Every entity of the server model maps, and the schema is created from the mappings. */
public class EntityMappingTest {

    @Test
    public void allEntitiesMapToTables() {
        SessionFactory sf = PersistTypesTest.sessionFactory("model", StructureComponent.class, DetectionFile.class,
                CoreSample.class, ArchiveAttachment.class, FloorThickComponent.class, HtComponent.class,
                HtComponentDetail.class, HtComponentBatchProcess.class, SteelEleComponent.class,
                SteelEleComponentStatis.class, SteelEleDetectionLine.class, SteelThickComponent.class,
                SteelThickDetectionPoint.class, ZitPile.class, ZpwPile.class, Section.class);
        try {
            // The count 16 matches the number of classes passed above. Adding an entity means
            // extending that list and raising this number together.
            assertEquals(16, sf.getAllClassMetadata().size());
        } finally {
            sf.close();
        }
    }

    @Test
    public void zitPileKeepsItsEstimatedParameters() {
        // LEGACY: H2 2 fills an identity column given null, as Hibernate 4 inserts it
        SessionFactory sf = PersistTypesTest.sessionFactory("zit;MODE=LEGACY", DetectionFile.class, ZitPile.class);
        try {
            ZitPile pile = new ZitPile();
            pile.setName("1-1");
            pile.setEstimatedLen(12.5f);
            pile.setEstimatedDia(0.8f);
            pile.setEstimatedWaveVelocity(3800f);
            // The first session commits and closes before the read. The reload then runs in a new
            // session, whose cache holds nothing, so the values must come back from the table and
            // not from the saved object.
            Session s = sf.openSession();
            s.beginTransaction();
            s.save(pile);
            s.getTransaction().commit();
            s.close();
            s = sf.openSession();
            // save fills pile.getId() from the identity column, which the LEGACY mode fills even
            // though Hibernate inserts null.
            ZitPile back = (ZitPile) s.get(ZitPile.class, pile.getId());
            s.close();
            // assertEquals on boxed Float values uses Float.equals, so each reloaded value must
            // match the float exactly, with no delta.
            assertEquals(Float.valueOf(12.5f), back.getEstimatedLen());
            assertEquals(Float.valueOf(0.8f), back.getEstimatedDia());
            assertEquals(Float.valueOf(3800f), back.getEstimatedWaveVelocity());
        } finally {
            sf.close();
        }
    }
}
